package com.daldelix.littlebee.examroom.viewmodel

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.LoadingModel
import com.alibaba.fastjson.JSON
import com.daldelix.littlebee.app.model.ReqeustData
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.examroom.model.request.ExamAnswer
import com.daldelix.littlebee.examroom.responsty.ExamRepository
import com.daldelix.littlebee.examroom.view.adapter.ExamQuestionAdapter
import com.zenlanex.netrequest.callback.ResponseCallback
import com.zenlanex.netrequest.http.exception.RTBRequestException
import lab.LabInfo
import model.ExamQuestion

/**
 * The exam of one lab: loads its questions, and once every question is answered sends the answers;
 * the server marks them and answers pass or not.
 */
class ExamInfoViewModel(application: Application) : LoadingModel<ExamRepository>(application) {
    /** Posted when loading ends: true when there are no questions. */
    val dataLoaded = MutableLiveData<Boolean>()
    /** Posted with the server's verdict: true for a pass. */
    val result = MutableLiveData<Boolean>()
    private val adapter = ExamQuestionAdapter()

    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    fun setToolBar(toolBar: BeeToolBar?) {
        toolBar?.setTitle(LabInfo.getLabTitle())
        toolBar?.setRightText("交卷")
        toolBar?.setRightColor(Color.BLACK)
        toolBar?.setRightViewClick { submit() }
    }

    /**
     * Keeps the questions of the chosen lab, or of the first lab given when none was chosen.
     */
    fun loadData() {
        presenter.loadQuestions(LabInfo.labId(), object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    val questions = JSON.parseArray(data.data, ExamQuestion::class.java) ?: mutableListOf()
                    val lab = questions.firstOrNull { it.lab == LabInfo.labId() }?.lab ?: questions.firstOrNull()?.lab
                    adapter.infoList.clear()
                    adapter.infoList.addAll(questions.filter { it.lab == lab })
                    adapter.notifyDataSetChanged()
                } else {
                    postError(RTBRequestException(data.noticeMessage))
                }
                LabInfo.setQuestionCount(adapter.infoList.size)
                dataLoaded.value = adapter.infoList.isEmpty()
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
                dataLoaded.value = true
            }
        })
    }

    fun submit() {
        // The exam is handed in only once every question is answered.
        if (adapter.lastQuestion?.selectedOption == null || adapter.infoList.any { it.selectedOptions.isEmpty() }) {
            postError(RTBRequestException("还有题目没有作答"))
            return
        }
        val answer = ExamAnswer()
        adapter.infoList.filter { it.selectedOptions.isNotEmpty() }.forEach { question ->
            val info = ExamAnswer.AnswerInfo()
            info.questionId = question.id
            info.opttionId = question.selectedOptions.map { it.id }
            answer.addAnswerInfos(info)
        }
        presenter.submitAnswers(answer, object : ResponseCallback<ReqeustData> {
            override fun onSuccess(tag: Any?, data: ReqeustData) {
                if (data.isSuccess) {
                    result.value = JSON.parseObject(data.data).getBooleanValue("pass")
                } else {
                    postError(RTBRequestException(data.noticeMessage))
                }
            }

            override fun onError(msg: String?) {
                postError(RTBRequestException(msg))
            }
        })
    }
}
