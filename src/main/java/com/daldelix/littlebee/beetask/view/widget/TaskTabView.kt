/*
 * Shows the current task's uploader, photo location and dispute marker inside a vertical
 * LinearLayout. On construction it inflates its binding into itself, fetches the activity-scoped
 * BeeTaskViewModel and wires the click handlers. loadTaskInfo must then be called to read the
 * current FindItemBean from the view model's repository and fill the views. The bind methods store
 * userId, latitude and longitude in fields, which the click handlers later pass to UserNavigator
 * and MapLauncher, so a click before loadTaskInfo uses unset values.
 */
package com.daldelix.littlebee.beetask.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zenlanex.image.ImageLoader
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.beetask.model.TaskType
import com.daldelix.littlebee.beetask.model.entity.FindItemBean
import com.daldelix.littlebee.beetask.viewmodel.BeeTaskViewModel
import com.daldelix.littlebee.beetask.viewmodel.TaskFactory
import com.daldelix.littlebee.map.utils.MapLauncher
import com.daldelix.littlebee.user.utils.UserNavigator
import app.binding.TaskTabViewBinding

class TaskTabView : LinearLayout {
    private lateinit var viewModel: BeeTaskViewModel
    private var userId: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private lateinit var viewBinding: TaskTabViewBinding

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews()
    }

    private fun initViews() {
        // The two-argument binding inflate attaches the layout to this view as its parent, so the
        // views become children of this LinearLayout.
        viewBinding = TaskTabViewBinding.inflate(LayoutInflater.from(context), this)
        // The cast needs the view to be created with an AppCompatActivity context; any other
        // context throws ClassCastException here. With the activity as owner, this view shares one
        // BeeTaskViewModel instance with everything else scoped to that activity.
        viewModel = ViewModelProvider(context as AppCompatActivity).get(BeeTaskViewModel::class.java)
        orientation = VERTICAL
        viewBinding.ivPhotoUser.setOnClickListener { v -> onAvatarClick(v) }
        viewBinding.tvPhotoUser.setOnClickListener { v -> onUserClick(v) }
        viewBinding.tvPicLocation.setOnClickListener { v -> onLocationClick(v) }
    }

    /**
     * Avatar and name clicks both open the personal page for the userId last stored by
     * bindUserInfo.
     */
    private fun onAvatarClick(v: View) {
        UserNavigator.openPersonal(context, userId)
    }

    private fun onUserClick(v: View) {
        UserNavigator.openPersonal(context, userId)
    }

    /**
     * 跳转到图片地点
     * @param view
     */
    private fun onLocationClick(view: View) {
        // Uses the coordinates last stored by bindLocation; the label that triggers this is
        // visible only when both were non-empty.
        MapLauncher.startPictureLocation(context, latitude.toString() + "", longitude.toString() + "")
    }

    /**
     * Stores userId even when the row is hidden, so the click handlers still have it. The row
     * shows only for a non-empty nickname, with the avatar URL made absolute and the app icon as
     * placeholder and error image. Example: nick "bee", id "42", time "10:00" renders as "bee
     * (ID:42) 10:00".
     */
    private fun bindUserInfo(userIcon: String, userNick: String, uploadTime: String, userid: String) {
        userId = userid
        if (ZeroPadUtils.isNotEmpty(userNick)) {
            viewBinding.llSuerPhoto.visibility = View.VISIBLE
            ImageLoader.builder()
                    .setView(viewBinding.ivPhotoUser)
                    .setImageView(viewBinding.ivPhotoUser)
                    .setOverrideResId(R.mipmap.app_icon)
                    .setErrorResId(R.mipmap.app_icon)
                    .build()
                    .loadIntoView(UrlConfig.toAbsoluteUrl(userIcon))
            viewBinding.tvPhotoUser.text = "$userNick (ID:$userid) $uploadTime"
        } else {
            viewBinding.llSuerPhoto.visibility = View.GONE
        }
    }

    private fun bindLocation(latitude: String?, longitude: String?, cityName: String?) {
        // The coordinates are stored before the emptiness check, so onLocationClick sees them even
        // when the label ends up hidden.
        this.latitude = latitude
        this.longitude = longitude
        // The label shows only when both coordinates are non-empty; a present city name is
        // appended in parentheses, e.g. city "X" gives the task_image_location text followed by
        // "(X)".
        if (ZeroPadUtils.isNotEmpty(latitude) && ZeroPadUtils.isNotEmpty(longitude)) {
            val location: String =
                    if (ZeroPadUtils.isNotEmpty(cityName)) "${context.getString(R.string.task_image_location)}($cityName)" else context
                            .getString(
                                    R.string.task_image_location)
            viewBinding.tvPicLocation.text = location
            viewBinding.tvPicLocation.visibility = View.VISIBLE
        } else {
            viewBinding.tvPicLocation.visibility = View.GONE
        }
    }

    /**
     * The discuss label shows only for TASK_WEB tasks created by dispute; every other combination
     * hides it, which also clears visibility left from an earlier task.
     */
    private fun updateDisputeVisibility(isCreatedByDisputed: Boolean, taskType: Int) {
        if (taskType == TaskType.TASK_WEB) {
            if (isCreatedByDisputed) {
                viewBinding.tvDiscuss.visibility = View.VISIBLE
                return
            }
        }
        viewBinding.tvDiscuss.visibility = View.GONE
    }

    fun loadTaskInfo() {
        // The cast assumes the view model's repository is a TaskFactory; any other repository
        // throws ClassCastException.
        val findItemBean: FindItemBean = (viewModel.repository as TaskFactory).getCurrentTask() //获取当前任务信息
        //用户信息
        val userIcon: String = findItemBean.user_avatar
        val userNick: String = findItemBean.user_name
        val uploadTime: String = findItemBean.transmit_time
        val userid: String = findItemBean.user_id
        bindUserInfo(userIcon, userNick, uploadTime, userid)

        //地点信息
        val latitude: String? = findItemBean.transmit_location?.latitude
        val longitude: String? = findItemBean.transmit_location?.longitude
        bindLocation(latitude, longitude, findItemBean.city_name)

        //质疑信息
        updateDisputeVisibility(
            findItemBean.isCreated_by_disputed,
            findItemBean.task_type
        )
    }
}
