/*
 * Shows the exam info page: the view model fills the recycler view and reports load completion and
 * a final result through two observed values. Once loading ends, the activity hides the toolbar
 * spinner and opens a must-read dialog. When a result arrives, the activity reports it and closes.
 * initData starts the default loading indicator before asking the view model to load.
 */
package com.daldelix.littlebee.examroom.view.acitvity

import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.DialogFactory
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.examroom.viewmodel.ExamInfoViewModel
import app.binding.ExamInfoBinding
import lab.LabInfo
import lab.LabUtils

class ExamInfoActivity : BaseMvvmTitleAcitvity<ExamInfoViewModel, ExamInfoBinding>() {

    override fun initViews() {
        viewModel.attachRecyclerView(bodyBinding.recyclerView)
        viewModel.dataLoaded.observe(this, ::onDataLoaded)
        viewModel.result.observe(this, ::onResultReceived)
    }

    /**
     * The empty flag is not read, so the spinner is hidden and the dialog appears even when
     * nothing loaded.
     */
    private fun onDataLoaded(empty: Boolean) {

        hideToolBarLoading()
        showMustReadDialog()
    }

    private fun onResultReceived(success: Boolean) {
        // The activity finishes after notifying, whether success is true or false.
        LabUtils.notifyResult(this, success)
        finish()
    }

    private fun showMustReadDialog() {
        // The lab title and question count fill the resource's placeholders in that order, so the
        // format string must take them in the same order.
        val content = String.format(getString(R.string.lab_must_content), LabInfo.getLabTitle(), LabInfo.getQuestionCount())
        val bleStr = ZeroPadUtils.toCharSequence(content)
        val dialog = DialogFactory.newMessageDialogBuilder()
            .context(this@ExamInfoActivity)
            .title(getString(R.string.lab_must_title))
            .message(bleStr)
            .cancelable(false)
            .confirmText(getString(R.string.btn_iknow))
            .build()
        dialog.show()
    }

    override fun initData() {
        showDefaultLoading()
        viewModel.loadData()
    }

    override fun createContentBinding(): ExamInfoBinding {
        return ExamInfoBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        // A true return value is given even if the view model or toolbar is null.
        viewModel?.setToolBar(toolBar)
        return true
    }
}
