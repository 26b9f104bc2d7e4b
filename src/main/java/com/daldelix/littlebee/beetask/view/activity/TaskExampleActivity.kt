package com.daldelix.littlebee.beetask.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaskExBinding
import app.model.ErrorIgnoringModel
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.beetask.model.examplelist
import com.daldelix.littlebee.beetask.view.adapter.TaskExampleAdapter

/**
 * 拍摄指南：示例视频、奖励、拍摄地点示例、常见错误原因四张卡片，点按由 TaskExampleAdapter 打开对应页面。
 */
class TaskExampleActivity : BaseMvvmTitleAcitvity<ErrorIgnoringModel, TaskExBinding>() {

    private val adapter = TaskExampleAdapter()

    override fun createContentBinding(): TaskExBinding = TaskExBinding.inflate(layoutInflater)

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        toolBar?.setTitle(R.string.task_example_title)
        return true
    }

    override fun initViews() {
        contentBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        contentBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        adapter.exampleList = examplelist()
        adapter.notifyDataSetChanged()
    }
}
