/*
 * A FrameLayout that inflates task_select_pop into itself and lists four review-status filters.
 * bindItems chooses one of two label tables by index and converts each label/code pair into a
 * TaskSelectEntity. It then replaces the adapter's rows and registers the item callback.
 * setSelectID forwards a selected id to the adapter and redraws. Both constructors inflate the
 * layout, so viewBinding is ready before either public method is called.
 */
package com.daldelix.littlebee.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaskSelectPopBinding
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.user.model.TaskSelectEntity
import com.daldelix.littlebee.user.view.adapter.TaskSelectAdapter

class TaskTabSelectView : FrameLayout {
    private lateinit var viewBinding: TaskSelectPopBinding
    private val taskAdapter = TaskSelectAdapter()
    /**
     * Each row is a label and a numeric code; both tables use codes 0 to 3 and differ only in the
     * labels for 2 and 3.
     */
    private val postIndex =
        arrayOf(arrayOf("全部", 0), arrayOf("审核中", 1), arrayOf("审核通过", 2), arrayOf("审核不通过", 3))

    private val viewIndex =
        arrayOf(arrayOf("全部", 0), arrayOf("审核中", 1), arrayOf("审核正确", 2), arrayOf("审核错误", 3))

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        inflateLayout()
    }

    private fun inflateLayout() {
        View.inflate(context, R.layout.task_select_pop, this)
        // bind(this) works because View.inflate has just attached the layout as children of this
        // view.
        viewBinding = TaskSelectPopBinding.bind(this)
    }

    private fun buildEntities(index: Int): MutableList<TaskSelectEntity> {
        val taskSelectEntities = mutableListOf<TaskSelectEntity>()
        // Index 0 selects postIndex; any other value, including negatives, selects viewIndex.
        val array = when (index) {
            0 -> postIndex
            else -> viewIndex
        }
        array.forEach {
            val entity = TaskSelectEntity()
            // The id is the code as text, for example "2" for the third row.
            entity.id = it[1].toString()
            entity.name = it[0].toString()
            taskSelectEntities.add(entity)
        }
        return taskSelectEntities

    }

    fun bindItems(index: Int, onItemCallback: ActionCallback<TaskSelectEntity>) {
        // The layout manager and adapter are reassigned on every call, and the items are cleared
        // first, so repeated calls replace the rows instead of appending.
        viewBinding.itemListView.layoutManager = LinearLayoutManager(context)
        viewBinding.itemListView.adapter = taskAdapter
        taskAdapter.items().clear()
        taskAdapter.items().addAll(buildEntities(index))
        taskAdapter.setOnItemCallback(onItemCallback)
        taskAdapter.notifyDataSetChanged()
    }

    fun setSelectID(id: String) {
        taskAdapter.setSelectedId(id)
        // The whole list is redrawn, so the previously selected row updates too.
        taskAdapter.notifyDataSetChanged()
    }
}
