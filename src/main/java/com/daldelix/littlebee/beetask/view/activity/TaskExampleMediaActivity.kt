/*
 * Plays example media full screen: the screen is kept on, the seek bar and player view are handed
 * to MediaPlayerViewModel, and lifecycle callbacks start and pause playback through it. The base
 * toolbar is declined, and a back icon in the layout takes its place, pushed down below the status
 * bar. The progress timer is started from initLayout, in the same initViews call that then gives
 * the view model the seek bar.
 */
package com.daldelix.littlebee.beetask.view.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.beetask.viewmodel.MediaPlayerViewModel
import app.binding.TaskExamplePlayerBinding

/**
 * 任务示例详情播放页。
 */
class TaskExampleMediaActivity : BaseMvvmTitleAcitvity<MediaPlayerViewModel, TaskExamplePlayerBinding>() {

    override fun getPageName(): String = TaskExampleMediaActivity::class.java.simpleName

    override fun createContentBinding(): TaskExamplePlayerBinding =
        TaskExamplePlayerBinding.inflate(layoutInflater)

    override fun initViews() {
        initLayout()
        viewModel.seekBar = bodyBinding.playerSeekBar
    }

    override fun initData() {
        viewModel.attachPlayerView(bodyBinding.player)
    }

    /**
     * Returning false declines the base toolbar, so ivBack in the layout is the only way back
     * besides the system key.
     */
    override fun setupToolBar(toolBar: BeeToolBar?): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        //应用保持常亮状态
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The window flag is added before super.onCreate, so it is already set when the base class
        // builds the page.
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
    }

    override fun onStart() {
        super.onStart()
        // Playback is started in onStart but paused in onPause.
        viewModel.startPlayback()
    }

    /**
     * For ivBack, the top margin is set to the status bar height so the icon sits below it, and
     * the left margin is 15 dp converted to pixels.
     */
    fun initLayout() {
        viewModel.startProgressTimer()
        // The cast requires ivBack's parent to be a ConstraintLayout, and the margins are changed
        // on this existing params object.
        val layoutParams = bodyBinding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        layoutParams.leftMargin = DensityUtils.dpToPx(15)
        bodyBinding.ivBack.setOnClickListener { finish() }
    }
}
