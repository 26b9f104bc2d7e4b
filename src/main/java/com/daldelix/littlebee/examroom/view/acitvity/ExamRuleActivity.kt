/*
 * Shows exam rules for an ExamItem passed in the launching intent under the key "item". The
 * activity hands that item to the view model and clears the toolbar title. Of the three buttons,
 * the practice and exam buttons both close the page, and the complete button does nothing.
 */
package com.daldelix.littlebee.examroom.view.acitvity

import android.view.View
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.examroom.viewmodel.ExamRuleViewModel
import app.binding.ExamRuleActivityBinding
import model.ExamItem

class ExamRuleActivity : BaseMvvmTitleAcitvity<ExamRuleViewModel, ExamRuleActivityBinding>() {

    override fun initViews() {

        bodyBinding.tvComplete.setOnClickListener { onIgnoreClick(it) }
        bodyBinding.tvStartPractice.setOnClickListener { onBackClick(it) }
        bodyBinding.tvStartExam.setOnClickListener { onCloseClick(it) }
    }

    override fun initData() {
        // The nullable cast lets a missing extra reach setItem as null. An extra of another type
        // throws ClassCastException.
        val item = intent.getSerializableExtra("item") as ExamItem?
        viewModel.setItem(item)
    }

    private fun onIgnoreClick(view: View) {

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        // The title is set to an empty string rather than left at its default.
        toolBar?.run { setTitle("") }
        return true
    }

    override fun getPageName(): String {
        // This returns the simple class name, "ExamRuleActivity".
        return ExamRuleActivity::class.java.simpleName
    }

    override fun createContentBinding(): ExamRuleActivityBinding {
        return ExamRuleActivityBinding.inflate(layoutInflater)
    }
}
