/*
 * Shows the user rankings as one swipeable tab per title id from the view model, each tab a
 * UserRankFragment told its id through the "type" argument. initData builds the fragments and tab
 * titles, fills the view model's page-to-id map and asks it to cache each description, then wires
 * the pager and tab strip. On every page selection the view model posts the description for that
 * page index. The toolbar adds a search button that opens friend search.
 */
package com.daldelix.littlebee.user.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.user.fragment.UserRankFragment
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.user.viewmodel.UserRankViewModel
import app.binding.UserRankBinding
import pager.TaskPagerAdapter

/**
 * Describe: 用户榜单页面
 */
class UserRankActivity :
    BaseMvvmTitleAcitvity<UserRankViewModel, UserRankBinding>() {

    private var pagerAdapter: TaskPagerAdapter? = null
    override fun initViews() {
    }

    private var titleList: MutableList<String> = mutableListOf()
    private var fragments: MutableList<Fragment> = mutableListOf()
    override fun initData() {
        // Each id is used both as a string resource for the tab title and as the fragment's type,
        // so ids must be valid string resources.
        val s =viewModel.getRankTitleIds()
        s.forEachIndexed { index, i ->
            val fragment = UserRankFragment()
            val bd = Bundle()
            bd.putInt("type", i)
            titleList.add(getString(i))
            // Maps the page position to its id so postDescription, which only gets a position, can
            // find the id; e.g. page 2 maps to the third id.
            viewModel.indexMap[index] = i
            viewModel.cacheDescription(i)
            fragment.arguments = bd
            fragments.add(fragment)
        }
        pagerAdapter = TaskPagerAdapter(supportFragmentManager, fragments, titleList)
        contentBinding.pager.setAdapter(pagerAdapter)
        contentBinding.tabLayout.setViewPager(contentBinding.pager)
        // A limit equal to the page count keeps every rank fragment alive, so swiping back does
        // not rebuild them.
        contentBinding.pager.offscreenPageLimit = s.size
        contentBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                viewModel.postDescription(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        contentBinding.pager.setCurrentItem(0)
        // The listener is only registered for selections that follow, so the first page's
        // description is posted directly here.
        viewModel.postDescription(0)
    }

    override fun setupToolBar(toolBar: BeeToolBar): Boolean {
        toolBar.setTitle(resources.getString(R.string.user_rank_title))
        toolBar.setNavigationOnClickListener { finish() }

        toolBar.setRightTextDrawable(R.mipmap.ic_search_primary)
        toolBar.setRightViewClick {
            UserNavigator.openSearchFriend(it.context)
        }
        return true
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    override fun createContentBinding(): UserRankBinding {
       return UserRankBinding.inflate(layoutInflater)
    }

    // 视图缓存，用于存储已找到的视图
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清空视图缓存
     */

    fun clearViewCache() {
        // Cached views stay held until this is called, so call it when the layout is replaced or
        // lookups will return stale views.
        viewCache.clear()
    }

    /**
     * 通过ID查找视图，找到后放入缓存
     * @param id 视图ID
     * @return 找到的视图或null
     */
    fun findCachedView(id: Int): View? {
        // Only views that were found are cached, so a missing id is looked up again on every call.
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
