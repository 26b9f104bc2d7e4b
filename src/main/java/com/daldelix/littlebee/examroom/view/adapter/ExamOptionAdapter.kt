/*
 * Shows a question's answer options as a list and marks the one the user picked as right or wrong.
 * Each row is bound from selections by position, and its state comes from userSelects, then
 * userSelect, compared with rightSelect by id. A row tap stores the first pick in userSelect,
 * redraws all rows and reports it through onSelectCallBack.
 */
package com.daldelix.littlebee.examroom.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ExamSingerSelectionItemBinding
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import model.ExamOption
import util.OptionLabelFormatter

/**
 * 选项
 */
class ExamOptionAdapter : BaseRecyclerAdapter<ExamOptionAdapter.OptionViewHolder>() {
    var userSelect: ExamOption? = null
    /** A multiple-choice question's options still chosen, each shown as chosen. */
    var userSelects: List<ExamOption>? = null
    /**
     * When null, any picked row is drawn as right; otherwise a picked row is right only if its id
     * equals this one's.
     */
    var rightSelect: ExamOption? = null
    var onSelectCallBack: ActionCallback<ExamOption>? = null
    /**
     * Read only when a row view is created, so changing it later does not resize rows already
     * made.
     */
    var itemWidth:Int=0

    /**
     * Rows are bound by index into this list, and getItemCount reports its size.
     */
    var selections: MutableList<ExamOption> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding =
            ExamSingerSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.root.layoutParams.width =itemWidth
        binding.root.layoutParams.height =ViewGroup.LayoutParams.WRAP_CONTENT
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(binding: ExamSingerSelectionItemBinding) :
        ViewBindingHolder<ExamSingerSelectionItemBinding>(binding)

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = selections[position]

        holder.binding.apply {
            tvIndex.text = OptionLabelFormatter.format(position)
            (userSelects?.find { it.id == item.id } ?: userSelect)?.let {
                if (it.id == item.id) {
                    if (rightSelect == null) {
                        //右
                        ivSelectArea.setImageResource(R.drawable.ic_exam_right)
                        tvSelectDesc.setTextColor(Color.parseColor("#68D279"))
                    } else {
                        if (it.id == rightSelect?.id) {
                            ivSelectArea.setImageResource(R.drawable.ic_exam_right)
                            tvSelectDesc.setTextColor(Color.parseColor("#68D279"))
                        } else {
                            ivSelectArea.setImageResource(R.drawable.ic_wrong_selected)
                            tvSelectDesc.setTextColor(Color.parseColor("#F5222D"))
                        }
                    }
                    // A picked row hides its letter label, so only the mark icon shows.
                    tvIndex.visibility = View.GONE
                } else {
                    ivSelectArea.setImageResource(R.drawable.ic_exam_unselect)
                    tvIndex.visibility = View.VISIBLE
                }
            } ?: run {
                ivSelectArea.setImageResource(R.drawable.ic_exam_unselect)
                tvIndex.visibility = View.VISIBLE
            }
            tvSelectDesc.text = item.text
            root.setOnClickListener {
                // Only the first tap counts; every row is redrawn because the new pick may sit
                // anywhere in the list.
                if (userSelect == null) {
                    userSelect = item
                    notifyDataSetChanged()
                    onSelectCallBack?.onSuccess(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return selections.size
    }
}
