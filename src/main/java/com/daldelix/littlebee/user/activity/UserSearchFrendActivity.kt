/*
 * Searches for friends and lists the results in a refreshable, paged list. A search starts when
 * the soft keyboard closes with a non-empty trimmed query. The view model then performs the search
 * and the list auto-refreshes. Pull-to-refresh and load-more ask the view model for the first or
 * the next page. Each result list it publishes replaces the adapter's data and stops the loading
 * indicator. The Enter key only resets loading state and hides the keyboard.
 */
package com.daldelix.littlebee.user.activity

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserSearchBinding
import app.util.hideSoftInput
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.user.utils.KeyboardHeightProvider
import com.daldelix.littlebee.user.viewmodel.UserSearchViewModel
import com.daldelix.littlebee.user.view.adapter.UserRankAdapter
import com.daldelix.littlebee.widget.loadmoreview.LoadmoreListener

/**
 * Describe: 用户搜索好友
 */
class UserSearchFrendActivity :
    BaseMvvmTitleAcitvity<UserSearchViewModel, UserSearchBinding>() {

    private var searchAdapter = UserRankAdapter()
    @SuppressLint("CheckResult")
    override fun initViews() {
        initAdapter()
        // Every emission replaces the whole list; stopLoading ends both the refresh and load-more
        // spinners so neither stays stuck.
        viewModel.searchResultLiveData().observe(this) {
            searchAdapter.setData(it)
            contentBinding.loadList.stopLoading()

        }
        // The key action is not checked, so both the press and the release of Enter reach this
        // block.
        contentBinding.searchInput.setOnKeyListener { v, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                viewModel.loading(false)
                hideSoftInput()
            }
            // Returning false leaves the key event unconsumed, so the text field still gets its
            // normal Enter handling.
            false
        }
        contentBinding.deleteButton.setOnClickListener {
            // Clearing the text starts no search and leaves the current results shown.
            contentBinding.searchInput.setText("")
        }
        KeyboardHeightProvider(this)
            .setKeyboardListener(object : KeyboardHeightProvider.KeyboardListener {
                override fun onKeyboardShown(height: Int) {}
                override fun onKeyboardHidden(height: Int) {
                    // Whitespace is trimmed first, so a query of only spaces counts as empty and
                    // triggers nothing.
                    val query = contentBinding.searchInput.text.toString().trim()
                    if (ZeroPadUtils.isNotEmpty(query)) {
                         viewModel.loading(false)
                        viewModel.search(query)
                        contentBinding.loadList.autoRefresh()
                    }
                }
            })

    }

    fun initAdapter() {
        // Sets the message the adapter shows in the error layout's message view when the list has
        // no users.
        searchAdapter.setEmptyViewWithText(
            this,
            R.layout.view_empty_error,
            "暂无相应的用户数据",
            R.id.tv_message_neterror
        )
        contentBinding.loadList.bindAdapter(LinearLayoutManager(this),searchAdapter, object : LoadmoreListener {
            override fun onRefresh() {
                // Refresh passes false and load-more passes true, which tells the view model
                // whether to restart from the first page or append the next one.
                viewModel.loadingMore(false)
            }

            override fun onLoadMore() {
                viewModel.loadingMore(true)
            }

            override fun onLoadMoreNotify() {

            }

        })
    }

    override fun initData() {
        // Starts the list's refresh on open, before any query has been typed.
        contentBinding.loadList.autoRefresh()


    }
    override fun setupToolBar(bar: BeeToolBar?): Boolean {
        bar?.setTitle(R.string.title_find_friend)
        return true
    }
    override fun createContentBinding(): UserSearchBinding {
        return UserSearchBinding.inflate(layoutInflater)
    }

    // 视图缓存，用于存储已找到的视图
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清空视图缓存
     */

    fun clearViewCache() {
        // Cached views stay referenced until cleared, so call this whenever the content views are
        // recreated.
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
}
