/*
 * Shows a pull-to-refresh, load-more list of TokenInfoBean history rows, driven by two LiveData
 * fields of UserTokenViewModel. Pull gestures and initData only write REFRESH or LOADMORE into
 * scoreStatus. That is the same LiveData this fragment observes, so onLoadStateChanged also
 * receives those values and ignores them. Each list emitted on scoreData is handed to the adapter,
 * and the loading indicator then stops. Tapping a row's child view asks the view model to load the
 * task detail, but only when the row carries a task_id.
 */
package com.daldelix.littlebee.user.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserTokenJournalFragmentBinding
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.daldelix.littlebee.R
import com.daldelix.littlebee.shop.model.TokenInfoBean
import com.daldelix.littlebee.user.view.adapter.TokenHistoryAdapter
import com.daldelix.littlebee.user.viewmodel.UserTokenViewModel
import com.daldelix.littlebee.widget.loadmoreview.BaseLoadmoreAdapter
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener
import state.LoadState

class TokenDetailFragment2 : BaseMvvmFragment<UserTokenViewModel, UserTokenJournalFragmentBinding>() {
    private val adapter = TokenHistoryAdapter<TokenInfoBean>()

    /**
     * 监听上拉下拉的状态变化
     */
    private fun onLoadStateChanged(loadState: LoadState?) {
        // Only FINISH stops the indicator here; a data emission also stops it through
        // showTokenList, so the indicator ends even if FINISH never arrives.
        if (loadState == LoadState.FINISH) {
            binding.loadmoreView.stopLoading()
        }
    }

    private fun onTokenListChanged(tokenInfoBeans: List<TokenInfoBean>) {
        showTokenList(tokenInfoBeans)
    }

    override fun initViews() {
        setupAdapter()
        // setupAdapter runs first so the adapter is bound to loadmoreView before any observer can
        // deliver data.
        viewModel.scoreStatus.observe(this) { onLoadStateChanged(it) }
        viewModel.scoreData.observe(this) { onTokenListChanged(it) }
    }

    fun setupAdapter() {
        adapter.setEmptyViewWithText(
            context,
            R.layout.view_empty_error,
            "暂无其他明细数据",
            R.id.tv_message_neterror
        )
        adapter.setOnItemClickListener(object : BaseLoadmoreAdapter.OnItemClickListener<TokenInfoBean> {
            override fun onItemChildClick(item: TokenInfoBean, position: Int) {
                // Rows without a task id ignore the click instead of calling loadTaskDetail.
                if (ZeroPadUtils.isNotEmpty(item.task_id)) {
                    viewModel.loadTaskDetail(item.task_id)
                }
            }
        })

        binding.loadmoreView.bindAdapter(LinearLayoutManager(context), adapter, object :
            LoadmoreListener {
            override fun onLoadMoreNotify() {

            }

            override fun onRefresh() {
                // Refresh is signalled only by writing the state; this fragment does no loading
                // itself.
                viewModel.scoreStatus.setValue(LoadState.REFRESH)
            }

            override fun onLoadMore() {
                viewModel.scoreStatus.setValue(LoadState.LOADMORE)
            }
        })
    }

    fun showTokenList(infoBeans: List<TokenInfoBean>) {
        adapter.setData(infoBeans)
        binding.loadmoreView.stopLoading()
    }

    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun initData() {
        // The first load is requested the same way as a pull-to-refresh.
        viewModel.scoreStatus.setValue(LoadState.REFRESH)
    }

    override fun createBinding(): UserTokenJournalFragmentBinding {
        return UserTokenJournalFragmentBinding.inflate(layoutInflater)
    }
}
