package com.daldelix.littlebee.examroom.viewmodel

import android.app.Application
import app.model.LoadingModel
import com.daldelix.littlebee.examroom.responsty.ExamRepository
import lab.LabInfo
import model.ExamItem

/**
 * The rules of one lab: the lab read last is the one whose exam comes next.
 */
class ExamRuleViewModel(application: Application) : LoadingModel<ExamRepository>(application) {
    private var item: ExamItem? = null

    fun setItem(item: ExamItem?) {
        this.item = item
        item?.let { LabInfo.setLab(it) }
    }
}
