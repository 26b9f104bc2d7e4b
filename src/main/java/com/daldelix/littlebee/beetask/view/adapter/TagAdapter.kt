/*
 * Lays out tag names as fixed-size cells sized so that four fit across the screen width. Each
 * cell's width and height are set once when its holder is created, and binding only sets the text
 * and a click listener. A tap forwards the tag to onItemCallback. No selection state is kept or
 * drawn.
 */
package com.daldelix.littlebee.beetask.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlanex.netrequest.utils.DensityUtils
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.beetask.model.entity.TagBean
import app.binding.TaskMediaItemBinding

/**
 * 标签选择适配器
 */
class TagAdapter : BaseRecyclerAdapter<TagAdapter.TagViewHolder>() {

    /**
     * Declared val, so callers change its contents in place rather than replacing the list.
     */
    val taskResonList: MutableList<TagBean> = mutableListOf()
    var onItemCallback: ActionCallback<TagBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(
            TaskMediaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).apply {
            // four items per row: screen width minus the side padding and three gaps
            val horizontalPadding: Int = DensityUtils.dp2px(30)
            val margin: Int = DensityUtils.dp2px(10)
            val widthPixels = DensityUtils.screenWidth
            // Integer division truncates; for a 1080 px screen at density 3, (1080 − 90 − 90) / 4
            // gives 225 px per cell.
            val width: Int = (widthPixels - horizontalPadding - margin * 3) / 4
            val height = DensityUtils.dp2px(30)

            // This writes into the layout params the inflated root already has, which relies on
            // inflating with the parent so those params exist.
            this.binding.root.layoutParams.width = width
            this.binding.root.layoutParams.height = height
        }

    override fun getItemCount(): Int = taskResonList.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val data = taskResonList[position]
        with(holder.binding as TaskMediaItemBinding) {
            this.mediaText.text = data.tag_name
            this.root.setOnClickListener{
                handleItemClick(data,it)
            }
        }
    }

    /**
     * The view argument is not used; only the tag reaches the callback, and nothing happens when
     * the callback is null.
     */
    private fun handleItemClick(item: TagBean, view: View?) {
        onItemCallback?.onSuccess(item)
    }

    inner class TagViewHolder(item: TaskMediaItemBinding) :
        ViewBindingHolder<TaskMediaItemBinding>(item)
}
