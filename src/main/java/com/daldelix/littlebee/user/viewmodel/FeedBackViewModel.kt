package com.daldelix.littlebee.user.viewmodel

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.LoadingModel
import app.user.presenter.FeedbackPresenter
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.user.model.request.FeedBack
import com.daldelix.littlebee.user.view.adapter.FeedbackImageAdapter
import com.zenlanex.album.Album
import com.zenlanex.album.AlbumFile
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 意见反馈：反馈类型（字符串资源 id）、从相册选的图片（最多 MAX_IMAGES 张）和提交。
 * 提交结果以提示文字经请求回调送给页面，成功时为 "反馈成功"。
 */
class FeedBackViewModel(application: Application) : LoadingModel<FeedbackPresenter>(application) {
    private val types = MutableLiveData<List<Int>>()
    private val images = ArrayList<AlbumFile>()

    fun feedbackList(): MutableLiveData<List<Int>> = types

    fun loadFeedbackTypes() {
        types.value = listOf(R.string.feedback_type_function, R.string.feedback_type_task,
            R.string.feedback_type_exchange, R.string.feedback_type_other)
    }

    /** 点图片区从相册重选图片，计数显示为 已选/上限。 */
    fun setupImageSelect(list: RecyclerView, count: TextView) {
        val adapter = FeedbackImageAdapter(images)
        list.layoutManager = GridLayoutManager(list.context, 3)
        list.adapter = adapter
        count.text = "${images.size}/$MAX_IMAGES"
        adapter.setOnAddImageListener {
            Album.with(list.context).image().camera(false).columnCount(3).onResult { result ->
                images.clear()
                images.addAll(result.take(MAX_IMAGES))
                adapter.notifyDataSetChanged()
                count.text = "${images.size}/$MAX_IMAGES"
            }.start()
        }
    }

    fun submitFeedback(type: String, desc: String) {
        val feedback = FeedBack()
        feedback.setFeed_back_type(type)
        feedback.setFeed_back_content(desc)
        feedback.setStreamList(images.map { file ->
            ByteArrayOutputStream().also { it.write(File(file.path).readBytes()) }
        })
        postLoadingResult(true, "")
        presenter.submitFeedback(feedback, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                postLoadingResult(false, "")
                dispatchError("feedback", RTBRequestException(if (data.isSuccess) "反馈成功" else data.msg))
            }

            override fun onError(msg: String?) {
                postLoadingResult(false, "")
                dispatchError("feedback", RTBRequestException(msg ?: ""))
            }
        })
    }

    companion object {
        const val MAX_IMAGES = 3
    }
}
