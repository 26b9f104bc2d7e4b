/*
 * Shows a user's friend team: a reward summary panel, the user's avatar and name in the title, and
 * a three-tab pager of UserListFragment lists. initViews builds the tabs and subscribes to the
 * view model's LiveData. initData reads the "userid" extra and asks the view model to load. The
 * tab titles and fragments are kept in two lists that must be filled before the pager adapter is
 * created. onDestroy clears the fragment list.
 */
package com.daldelix.littlebee.user.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.MineBeeFriendActivityBinding
import com.zenlanex.image.ImageLoader
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.util.NavigationUtils
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.home.model.entity.HomeTotalBouns
import com.daldelix.littlebee.user.fragment.UserListFragment
import com.daldelix.littlebee.user.model.UserInfoBean
import com.daldelix.littlebee.user.viewmodel.FriendTeamViewModel
import pager.TaskPagerAdapter

class UserFriendTeamActivity :
    BaseMvvmTitleAcitvity<FriendTeamViewModel, MineBeeFriendActivityBinding>() {
    private var pagerAdapter: TaskPagerAdapter? = null

    /**
     * This list runs in parallel with fragments: the title at index i labels the fragment at index
     * i.
     */
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun initViews() {
        initTabs()
        // The panel starts expanded and shows zeros until the first bonus value arrives.
        contentBinding!!.inviteRewardView.setExpanded(true)
        contentBinding!!.inviteRewardView.setRewardData("0", "0", "0")
        // The bonus values are passed in the order invites, total bonus, yesterday's bonus.
        viewModel.bonusLiveData()!!.observe(this, Observer<HomeTotalBouns?> { bonus: HomeTotalBouns? ->
            contentBinding!!.inviteRewardView.setRewardData(
                bonus!!.invites, bonus.total_bonus, bonus.yesterday_bonus
            )
        })
        // A null user info is ignored. The avatar path is made absolute before loading, and the
        // app icon is shown if loading fails.
        viewModel.userInfoLiveData()!!.observe(this, Observer<UserInfoBean?> { bean: UserInfoBean? ->
            if (bean != null) {
                ImageLoader.builder()
                    .from(this)
                    .error(R.mipmap.app_icon)
                    .into(contentBinding!!.userIconView)
                    .build().loadIntoView(UrlConfig.toAbsoluteUrl(bean.user_avatar))
                val str = resources.getString(R.string.friend_title)
                // The friend_title format string gets the user name, so the toolbar title depends
                // on this data.
                toolBar.setTitle(String.format(str, bean.user_name))
            }
        })
        // Each tab position emitted by the view model is passed back to selectTab.
        viewModel.tabLiveData().observe(this, Observer<Int> { position: Int ->
            viewModel.selectTab(
                position
            )
        })
        contentBinding!!.seeRuleView.setOnClickListener { v: View ->
            NavigationUtils.openTextPage(
                v.context,
                getString(R.string.invite_reward_rule),
                getString(R.string.invite_reward_title)
            )
        }
    }

    /**
     * This must run after initTabs has filled both lists, because the adapter is given these lists
     * directly.
     */
    private fun setupViewPager() {
        pagerAdapter = TaskPagerAdapter(supportFragmentManager, fragments, titles)
        contentBinding!!.viewPager.adapter = pagerAdapter
        contentBinding!!.viewPager.currentItem = 0
        // With the limit equal to the fragment count (three), every tab page stays alive, so
        // switching tabs does not recreate the lists.
        contentBinding!!.viewPager.offscreenPageLimit = fragments.size
        // The tab strip is attached last, once the pager has its adapter and starting page.
        contentBinding!!.tabLayout.setViewPager(contentBinding!!.viewPager)
    }

    override fun initData() {
        // If the extra is absent, getStringExtra returns null and that null is passed on to
        // loadData.
        val userId = intent.getStringExtra("userid")
        viewModel.loadData(userId)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
    }

    /**
     * Adds three title/fragment pairs with arguments 1, 2 and 3 in tab order, then wires the
     * pager.
     */
    fun initTabs() {
        var title = resources.getString(R.string.f_contribute_yestoday)
        titles.add(title)
        val frag1 = UserListFragment.instance(1)
        fragments.add(frag1)
        title = resources.getString(R.string.f_contribute_his)
        titles.add(title)
        val frag2 =
            UserListFragment.instance(2)
        fragments.add(frag2)
        title = resources.getString(R.string.f_contribute_brick)
        titles.add(title)
        val frag3 =
            UserListFragment.instance(3)
        fragments.add(frag3)
        setupViewPager()
    }

    override fun setupToolBar(toolbar: BeeToolBar?): Boolean {
        // Tapping the navigation icon closes the screen.
        toolbar?.setNavigationOnClickListener { v: View? -> finish() }
        return true
    }

    override fun createContentBinding(): MineBeeFriendActivityBinding {
        val binding = MineBeeFriendActivityBinding.inflate(
            layoutInflater
        )
        return binding
    }
}
