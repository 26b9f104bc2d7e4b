/*
 * Shows reason entries as selectable rows, reusing the location entity with its locationName as
 * the reason text. The selected row gets a primary-colored background with white text, and the
 * others get a white background. A tap clears isSelect on every other entry, sets it on the tapped
 * one, redraws the list and hands the tapped entity to onItemCallback.
 */
package com.daldelix.littlebee.beetask.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.getViewColor as colorOf
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.beetask.model.entity.TaskExampleLocationEntity
import app.binding.ReasonItemBinding

/**
 * 原因选择适配器
 */
class ReasonAdapter : BaseRecyclerAdapter<ReasonAdapter.ReasonViewHolder>() {

    /**
     * Holds the rows and their selection flags; changes made from outside need a notify call
     * before they appear.
     */
    var reasonList : MutableList<TaskExampleLocationEntity> = mutableListOf()
    var onItemCallback : ActionCallback<TaskExampleLocationEntity> ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder(
            ReasonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = reasonList.size

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val data = reasonList[position]
        with(holder.binding as ReasonItemBinding){
            this.reasonText.text = data.locationName
            // Both branches set background and text color, so recycled rows do not carry over the
            // old state.
            if(data.isSelect){
                //选中状态
                this.root.setBackgroundColor(this.root.colorOf(R.color.colorPrimary))
                this.reasonText.setTextColor(this.root.colorOf(R.color.white))
            }else{
                //未选中状态
                this.root.setBackgroundColor(this.root.colorOf(R.color.white))
                this.reasonText.setTextColor(this.root.colorOf( R.color.c_171717))
            }
            this.root.setOnClickListener {
                // Walks the whole list so exactly one entry ends up selected; for entries 0 to 2
                // and a tap on 2, only index 2 is true.
                this@ReasonAdapter.reasonList.forEachIndexed { index, it ->
                    it.isSelect = index == position
                    this@ReasonAdapter.reasonList[index] = it
                }
                notifyDataSetChanged()
                // Receives the entity captured at bind time, after the refresh has been requested.
                onItemCallback?.onSuccess(data)
            }
        }

    }

    inner class ReasonViewHolder(item:ReasonItemBinding):ViewBindingHolder<ReasonItemBinding>(item)
}
