/*
 * Shows the task example entries as cards whose background, icon, title and description come from
 * each TaskListEntity in exampleList. A tap is first filtered by DoubleClickGuard, then the
 * entry's ids picks the destination: the about-us web page, the media player page, the detail page
 * with true or false, or HomePhotoWelcomeActivity. Navigation goes through NavigationUtils,
 * TaskNavigator or a direct startActivity using the holder's context.
 */
package com.daldelix.littlebee.beetask.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daldelix.littlebee.app.util.NavigationUtils
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseRecyclerAdapter
import com.daldelix.littlebee.beetask.model.EX_COINS
import com.daldelix.littlebee.beetask.model.EX_ERROR_TYPE
import com.daldelix.littlebee.beetask.model.EX_PHOTO_TYPE
import com.daldelix.littlebee.beetask.model.EX_VIDEO_EXAMPLE
import com.daldelix.littlebee.beetask.model.EX_WHAT_WE_DO
import com.daldelix.littlebee.beetask.model.TaskListEntity
import com.daldelix.littlebee.beetask.utils.TaskNavigator
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoWelcomeActivity
import com.daldelix.littlebee.utils.DoubleClickGuard
import app.binding.TaskExampleItemBinding

class TaskExampleAdapter : BaseRecyclerAdapter<TaskExampleAdapter.ExampleViewHolder>() {

    /**
     * Callers can replace or change this list. getItemCount reads its size directly, and the
     * adapter makes no notify calls of its own here.
     */
    var exampleList: MutableList<TaskListEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val binding = TaskExampleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExampleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val info = exampleList[position]
        // The background and icon are resource ids set straight onto the views, so each entry has
        // to carry valid ids for these fields.
        holder.binding.root.setBackgroundResource(info.backGround)
        holder.binding.ivExampleLogo.setImageResource(info.icon)
        holder.binding.tvExampleTitle.setText(info.title)
        holder.binding.tvExampleDesc.setText(info.desc)

        holder.binding.root.setOnClickListener {
            // The guard gets the tapped view, and a repeated tap returns here before any
            // navigation starts.
            if (DoubleClickGuard.isDoubleClick(it)) return@setOnClickListener
            // Only the five EX_ ids lead anywhere. Any other id does nothing.
            when (info.ids) {
                EX_WHAT_WE_DO -> {
                    // The page address is the configured HTML base URL followed by
                    // "/bee/aboutUs/aboutUs.html".
                    NavigationUtils.openWebPage(
                        holder.context,
                        UrlConfig.getHtmlUrl() + "/bee/aboutUs/" + "aboutUs.html",
                        ""
                    )
                }

                EX_VIDEO_EXAMPLE -> {
                    TaskNavigator.openTaskExampleMedia(holder.context)
                }

                // EX_PHOTO_TYPE and EX_ERROR_TYPE open the same detail page and differ only in the
                // boolean passed.
                EX_PHOTO_TYPE -> {
                    TaskNavigator.openTaskExampleDetail(holder.context, true)
                }

                EX_ERROR_TYPE -> {
                    TaskNavigator.openTaskExampleDetail(holder.context, false)
                }

                EX_COINS -> {
                    // An explicit intent without extras, started directly instead of through
                    // TaskNavigator.
                    holder.context.startActivity(
                        Intent(
                            holder.context,
                            HomePhotoWelcomeActivity::class.java
                        )
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return exampleList.size
    }


    /**
     * An inner class, so each holder keeps a reference to this adapter. It only passes the
     * inflated item binding to ViewBindingHolder.
     */
    inner class ExampleViewHolder(itemView: TaskExampleItemBinding) : ViewBindingHolder<TaskExampleItemBinding>(itemView)

}
