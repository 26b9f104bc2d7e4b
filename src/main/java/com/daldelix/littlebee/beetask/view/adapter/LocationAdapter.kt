/*
 * Shows location entries as selectable rows, each with an icon, a name and a selected or
 * unselected style taken from the entity's isSelect flag. Callers fill locationList and set the
 * callback, and binding reads both by position. Tapping a row rewrites isSelect on every entry so
 * only the tapped one is set, redraws all rows, then passes the tapped entity to the callback.
 */
package com.daldelix.littlebee.beetask.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenlanex.image.ImageLoader
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.ActionCallback
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.beetask.model.entity.TaskExampleLocationEntity
import app.binding.TaskExampleLocationItemBinding

/**
 * 场所选择适配器
 */
class LocationAdapter : BaseRecyclerAdapter<LocationAdapter.LocationViewHolder>() {

    /**
     * Sole data source for the rows, and the selection state lives on its elements; outside edits
     * show only after a notify call.
     */
    var locationList : MutableList<TaskExampleLocationEntity> = mutableListOf()
    /**
     * Called after the list is updated and redrawn, with the tapped entity; nothing is called when
     * it is null.
     */
    var onItemSelectLisenser : ActionCallback<TaskExampleLocationEntity> ?= null

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(
            TaskExampleLocationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = locationList.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val data = locationList[position]
        // The cast must match the binding created in onCreateViewHolder, or binding throws
        // ClassCastException.
        with(holder.binding as TaskExampleLocationItemBinding) {
            // Both branches set background, icon alpha and text color, so a recycled view never
            // keeps the previous row's style.
            if (data.isSelect) {
                //选中状态
                this.iconLayout.setBackgroundResource(R.drawable.task_position_circular)
                this.locationTag.alpha = 1.0f
                this.locationName.setTextColor(Color.parseColor("#363636"))
            } else {
                //未选中状态
                this.iconLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.getContext(),
                        R.color.white
                    )
                )
                this.locationTag.alpha = 0.6f
                this.locationName.setTextColor(Color.parseColor("#605E5E"))
            }
            this.locationName.text = data.locationName
            // Placeholder and error use the same ring drawable, so an icon that is missing or
            // fails to load looks the same as one still loading.
            ImageLoader.builder()
                .with(this.root)
                .transform(2)
                .into(this.locationTag)
                .placeholder(R.drawable.defult_ring)
                .error(R.drawable.defult_ring)
                .build()
                .loadIntoView(data.locationIcon)

            this.root.setOnClickListener {
                // For three entries and a tap on index 1, the flags become false, true, false:
                // exactly one entry stays selected, even if several were selected before.
                locationList.forEachIndexed { index, it ->
                    it.isSelect = index == position
                    locationList[index] = it
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its style.
                notifyDataSetChanged()
                onItemSelectLisenser?.onSuccess(data)
            }
        }

    }

    inner class LocationViewHolder(item: TaskExampleLocationItemBinding):ViewBindingHolder<TaskExampleLocationItemBinding>(item)
}
