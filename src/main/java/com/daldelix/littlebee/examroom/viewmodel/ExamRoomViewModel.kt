package com.daldelix.littlebee.examroom.viewmodel

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.LoadingModel
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.examroom.responsty.ExamRepository
import com.daldelix.littlebee.examroom.view.acitvity.ExamRuleActivity
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException
import com.zenlanex.netrequest.utils.DensityUtils
import model.ExamItem

/**
 * The labs of the exam room; a tap opens the lab's rules, the study before its exam.
 */
class ExamRoomViewModel(application: Application) : LoadingModel<ExamRepository>(application) {
    private val adapter = LabAdapter()

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    fun loadData() {
        presenter.loadLabs(object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    adapter.labs = JSON.parseArray(data.data, ExamItem::class.java) ?: mutableListOf()
                    adapter.notifyDataSetChanged()
                } else {
                    postError(RTBRequestException(data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }

    private class LabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var labs: List<ExamItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(12), DensityUtils.dp2px(16), DensityUtils.dp2px(12))
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val lab = labs[position]
            val row = holder.itemView as TextView
            row.text = String.format("%s（%s题，%s）\n%s", lab.title, lab.question_count, if (lab.isPassed) "已通过" else "未通过", lab.desc)
            row.setOnClickListener {
                val intent = Intent(it.context, ExamRuleActivity::class.java)
                intent.putExtra("item", lab)
                it.context.startActivity(intent)
            }
        }

        override fun getItemCount(): Int = labs.size
    }
}
