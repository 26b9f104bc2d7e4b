/*
 * Shows one row of a vote-result chart: a coloured point, a tag label and a value string.
 * initViews inflates the row layout and has to run before bindData or setOval, because both of
 * those write through viewBinding. bindData chooses the point drawable from a type code, and
 * setOval sets any drawable resource directly.
 */
package com.daldelix.littlebee.beetask.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding.TaskResultPointItemBinding
import com.daldelix.littlebee.R

/**
 * 结果投票的一条选项
 */
class TaskChartItemView : RelativeLayout {

    private lateinit var viewBinding: TaskResultPointItemBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(attributeSet)
    }

    private fun initViews(attributeSet: AttributeSet? = null) {
        // Inflating with this as the parent attaches the layout's children directly into this
        // RelativeLayout.
        viewBinding = TaskResultPointItemBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun bindData(tag: String, value: String, pointType: Int) {
        // The tag gets the vote character appended, so a tag of "12" shows as "12票".
        viewBinding.tvPointTag.text = "$tag" + "票"
        viewBinding.tvPersent.text = value
        viewBinding.viewPoint.setBackgroundResource(getPointDrawable(pointType))
    }

    /**
     * Type codes 0, 1 and 2 each have their own drawable; any other value, including a negative
     * one such as -1, falls back to pt_gray.
     */
    fun getPointDrawable(i: Int): Int {
        return when (i) {
            0 -> {
                R.drawable.pt_red
            }

            1 -> {
                R.drawable.pt_holo_orange
            }

            2 -> {
                R.drawable.pt_pr
            }

            else -> {
                R.drawable.pt_gray
            }
        }
    }

    /**
     * This replaces whatever point background bindData set, so the later of the two calls decides
     * the drawable.
     */
    fun setOval(i: Int) {
        viewBinding.viewPoint.setBackgroundResource(i);
    }
}
