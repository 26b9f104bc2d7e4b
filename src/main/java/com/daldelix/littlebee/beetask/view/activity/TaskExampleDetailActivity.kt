/*
 * Shows a pull-to-refresh list that the view model fills, through the RecyclerView handed to it in
 * initViews, with loading more turned off. A refresh gesture calls refreshData, and both the
 * dataLoaded and loadError observers stop the refresh spinner, with errors also shown as a toast.
 * setupToolBar passes the "isLocation" intent extra to the view model before it asks for the
 * toolbar title.
 */
package com.daldelix.littlebee.beetask.view.activity

import androidx.core.content.ContextCompat
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.beetask.viewmodel.TaskExampleViewModel
import app.binding.TaskExampleDetailActivityBinding

/**
 * 示例详情页。
 */
class TaskExampleDetailActivity : BaseMvvmTitleAcitvity<TaskExampleViewModel, TaskExampleDetailActivityBinding>() {

    override fun getPageName(): String = TaskExampleDetailActivity::class.java.simpleName

    override fun createContentBinding(): TaskExampleDetailActivityBinding =
        TaskExampleDetailActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel.setRecyclerView(bodyBinding.taskList)
        bodyBinding.refreshLayout.setEnableLoadMore(false)
        bodyBinding.refreshLayout.setOnRefreshListener { viewModel.refreshData() }

        viewModel.dataLoaded.observe(this) {
            // Loading more is disabled, so every successful load marks the list as having no
            // further pages.
            bodyBinding.taskList.setNoMore(true)
            bodyBinding.refreshLayout.finishRefresh()
        }
        // Errors must also end the refresh, or the spinner would keep running after a failed load.
        viewModel.loadError.observe(this) {
            bodyBinding.refreshLayout.finishRefresh()
            showToastText(it)
        }
    }

    override fun initData() {
        viewModel.loadData()
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        // The extra defaults to true when the intent lacks it, and it reaches the view model
        // before getTitle is called below.
        viewModel.setLocationEnabled(
            intent.getBooleanExtra("isLocation", true)
        )
        toolBar?.setTitle(viewModel.getTitle())
        toolBar?.applyDefaultStyle()
        // Returning true keeps the toolbar, unlike the media page, which returns false.
        return true
    }

    override fun getBackgroundColor(): Int = ContextCompat.getColor(this, R.color.bg_F5F6FA)
}
