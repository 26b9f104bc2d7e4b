/*
 * Shows the user's tokens in one of two views, switched by the view model's viewStatus: 1 gives
 * the score card, any other value the token detail list. initViews sets the first view and
 * registers observers. While the dispute or score status is not FINISH, each status is sent to the
 * matching request together with geetestCallBack. That callback can open a Geetest verification
 * dialog. A verified result is routed back by its index to the dispute or score request, and a
 * cancel marks both statuses FINISH so their observers stop.
 */
package com.daldelix.littlebee.user.activity

import android.view.View
import app.binding.BeeFragmentActivityBinding
import com.daldelix.littlebee.app.callbacks.ResultCallback
import com.daldelix.littlebee.app.util.GeetestManager
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.beetask.utils.TaskNavigator
import com.daldelix.littlebee.user.fragment.TokenDetailFragment
import com.daldelix.littlebee.user.fragment.UserTokenFragment
import com.daldelix.littlebee.user.model.GeetestObj
import com.daldelix.littlebee.user.viewmodel.UserTokenViewModel
import state.LoadState

/**
 * Describe: 代币
 */
class UserTokenActivity :
    BaseMvvmTitleAcitvity<UserTokenViewModel, BeeFragmentActivityBinding>() {
    override fun initViews() {


        // This runs before the observer below is registered; LiveData still delivers the stored 1
        // once the activity is active, so the score card is shown first.
        loadInitialTab()

        // 初始化LiveData观察者
        viewModel.viewStatus.observe(this) { status ->
            if (status != null && status == 1) {
                // Each switch creates a new fragment and replaces whatever sits in fl_rootview, so
                // fragment state is not kept across toggles.
                hideToolBarLoading()
                val scoreCardFragment = UserTokenFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_rootview, scoreCardFragment).commit()
                supportFragmentManager.beginTransaction().show(scoreCardFragment)

                // The filter button on the right makes sense only for the detail list, so it is
                // hidden on the score card and shown otherwise.
                toolBar.binding.rightView.visibility = View.GONE
            } else {
                hideToolBarLoading()
                val tokenDetailFragment = TokenDetailFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_rootview, tokenDetailFragment).commit()
                supportFragmentManager.beginTransaction().show(tokenDetailFragment)

                toolBar.binding.rightView.visibility = View.VISIBLE


            }
        }

        // 初始化LiveData观察者
        viewModel.disputeStatus.observe(this) { status ->
            if (status != LoadState.FINISH) {
                // A null status also passes this check, since only FINISH is excluded.
                viewModel.requestDisputeScore(status, geetestCallBack)

            }
        }

        viewModel.scoreStatus.observe(this) { status ->
            if (status != LoadState.FINISH) {
                viewModel.requestScore(status, geetestCallBack)
            }
        }
        viewModel.taskopenData.observe(this) {
            if (null != it) {
                // The change is confirmed only when change_id is non-empty, but the task slide
                // opens either way.
                if (ZeroPadUtils.isNotEmpty(it.change_id)) {
                    viewModel.confirmChange(it.change_id)
                }
                TaskNavigator.openTaskSlideFromTask(this, it, null)
            }
        }
        viewModel.loadingValue.observe(this) {

            if (it) {
                showDefaultLoading()
            } else {
                hideToolBarLoading()
            }

        }

        viewModel.showGeeTest.observe(this) {
            if (it) {
                viewModel.loadUserToken()

            }

        }


    }

    /**
     * Index 1 means a dispute-score verification and 2 a score verification; any other index is
     * ignored.
     */
    private fun handleGeetestStatus(obj: GeetestObj) {
        val geetestBean = obj.data
        if (obj.index == 1) {
            viewModel.requestDisputeScore(geetestBean, geetestCallBack)
        }
        if (obj.index == 2) {
            viewModel.requestScore(geetestBean, geetestCallBack)
        }
    }


    override fun setupToolBar(bar: BeeToolBar?): Boolean {
        bar?.setTitleText(R.string.user_token_title)
        bar?.setRightTextDrawable(R.drawable.token_filter_icon)
        bar?.setIvRightBtn(R.drawable.token_toggle_icon)
        // The icon button flips viewStatus, which the observer above turns into a fragment swap.
        bar?.ivRightBtn?.setOnClickListener {
            viewModel.toggleViewStatus()
        }
        bar?.setRightViewClick {
            viewModel.showCoinsMenu(this, it)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared GeetestManager instance so it stops holding this activity's dialog
        // and listener.
        GeetestManager.getInstance().release()
    }

    override fun initData() {
    }

    override fun createContentBinding(): BeeFragmentActivityBinding {
        return BeeFragmentActivityBinding.inflate(layoutInflater)
    }

    // 视图缓存，用于存储已找到的视图
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清空视图缓存
     */

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 通过ID查找视图，找到后放入缓存
     * @param id 视图ID
     * @return 找到的视图或null
     */
    fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView != null) {
            return cachedView
        }
        val view = findViewById<View>(id)
        if (view != null) {
            viewCache[id] = view
        }
        return view
    }

    fun loadInitialTab() {
        viewModel.viewStatus.value = 1
    }

    /**
     * Created when the activity is constructed, so it exists before initViews hands it to the view
     * model.
     */
    private val geetestCallBack: ResultCallback<GeetestObj> = ResultCallback { obj -> showGeetestDialog(this, obj) }

    companion object {
        /**
         * Holds a strong reference to the activity for as long as GeetestManager keeps the
         * listener, which lasts until release in onDestroy.
         */
        private class GeetestResultListener(private val activity: UserTokenActivity) : GeetestManager.GeetestCallback {
            override fun onVerified(type: Int, result: Any) {
                // The result is cast without a check, so a result that is not a GeetestObj throws
                // ClassCastException.
                activity.handleGeetestStatus(result as GeetestObj)
            }

            override fun cancel() {
                activity.showToastText("验证失败")
                // Posting FINISH to both statuses makes their observers skip further requests,
                // whichever one started the verification.
                activity.viewModel.scoreStatus.postValue(LoadState.FINISH)
                activity.viewModel.disputeStatus.postValue(LoadState.FINISH)
            }
        }

        @JvmStatic
        fun showGeetestDialog(activity: UserTokenActivity, obj: GeetestObj) {
            // The tag is always 1 here, whether the object came from the dispute or the score
            // flow; routing relies on obj.index instead.
            GeetestManager.getInstance().startWithTag(activity, obj, 1, GeetestResultListener(activity))
        }
    }
}
