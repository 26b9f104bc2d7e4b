/*
 * Shows one user's personal page: a collapsing header filled from a fetched user-info record,
 * above a five-page ViewPager of fragments for that user with custom tab views. initData reads the
 * user id, starts the fetch and builds the fragments in tab order. It then binds pager and tabs
 * and only afterwards swaps in custom tab views, because the tabs exist only after
 * setupWithViewPager. selectedPage is shared by the page listener, the tab click handlers and
 * updateTabSelection. Re-tapping tab 1 or 2 posts a type to pageClickLiveData, and the
 * pageSelectVisiableLiveData observer rotates that tab's arrow.
 */
package com.daldelix.littlebee.user.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zenlanex.image.ImageLoader
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils
import com.zenlanex.xtablayout.XTabLayout
import com.daldelix.littlebee.R
import com.daldelix.littlebee.app.callbacks.AppBarStateListener
import com.daldelix.littlebee.app.util.UrlConfig
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity
import com.daldelix.littlebee.app.widget.BeeToolBar
import com.daldelix.littlebee.shop.utils.getLevelIconRes
import com.daldelix.littlebee.user.fragment.TaskListFragment
import com.daldelix.littlebee.user.fragment.UserTokenFragment2
import com.daldelix.littlebee.user.fragment.UserTokenListFragment
import com.daldelix.littlebee.user.fragment.UserWifiFragment
import com.daldelix.littlebee.user.model.UserInfoBean
import com.daldelix.littlebee.user.utils.GeetestCallback
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.user.viewmodel.UserViewModel
import app.binding.PersonalActivityBinding
import pager.TaskPagerAdapter

class UserPersonalActivity :
    BaseMvvmTitleAcitvity<UserViewModel, PersonalActivityBinding>() {
    private var adapter: TaskPagerAdapter? = null
    /**
     * Index of the page on screen; starts at 0 and changes only in onPageSelected.
     */
    private var selectedPage: Int = 0
    /**
     * Order must match fragmentList in initData, since the adapter pairs them by index.
     */
    private val tabTitles: Array<String> = arrayOf("概览", "发布", "审核", "WiFi", "金币")
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Comes from the intent in initData and can become null when the extra is absent.
     */
    private var userId: String? = ""
    /**
     * Returns null for a position with no tab, such as -1, because getTabAt returns null there;
     * the !! relies on the tab already holding a view from createTabView.
     */
    private fun getTabArrowView(position: Int): ImageView? {
        return contentBinding.tabs.getTabAt(position)?.let {
            it.customView!!.findViewById<ImageView>(R.id.tvTabArraw)
        }
    }

    /**
     * Inflated with no parent, so the tab layout supplies the layout params when it adopts the
     * view.
     */
    fun createTabView(position: Int): View? {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.task_about_tabitem, null)
        val tabNameView = view.findViewById<TextView>(R.id.tabName)!!
        val arrowView = view.findViewById<ImageView>(R.id.tvTabArraw)!!
        tabNameView.text = tabTitles[position]
        // Only tabs 1 and 2 show the arrow, matching the two tabs the observer in initViews can
        // animate.
        if (position == 1 || position == 2) {
            arrowView.visibility = View.VISIBLE
        } else {
            arrowView.visibility = View.GONE
        }
        view.setOnClickListener {
            // A tap on the tab already shown does not move the pager; for tabs 1 and 2 it emits a
            // type instead.
            if (position == selectedPage) {
                when (position) {
                    1, 2 -> {
                        // Maps tab to type: tab 1 gives 0 and tab 2 gives 1, so re-tapping tab 2
                        // sets the value 1.
                        val duType = when (selectedPage) {
                            1 -> 0
                            2 -> 1
                            else -> -1
                        }
                        viewModel.pageClickLiveData.setValue(duType)
                    }
                    else -> contentBinding.pager.setCurrentItem(position)
                }
            } else {
                // Switching goes through the pager, whose onPageSelected then updates selectedPage
                // and the highlight.
                contentBinding.pager.setCurrentItem(position)
            }
        }
        return view
    }


    /**
     * Turns the arrow from 0 to 90 degrees about its own center; setFillAfter in initViews keeps
     * it at 90 when done.
     */
    private val openWindowAnim = RotateAnimation(
        0f,
        90f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    )
    /**
     * Turns the arrow from 90 back to 0 degrees about its center.
     */
    private val closeAnim = RotateAnimation(
        90f,
        0f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    )

    override fun initViews() {
        openWindowAnim.setFillAfter(true)
        // The toolbar's height is set to the status bar height, so it acts as a spacer under the
        // status bar.
        val params = contentBinding.toolbar.layoutParams
        params.height =
            StatusBarUtils.getStatusBarHeight(this)
        val params1 = contentBinding.backView.layoutParams as ConstraintLayout.LayoutParams
        // Places the back button 15dp below the status bar.
        params1.topMargin =
            StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(15)
        contentBinding.backView.setOnClickListener {
            finish()
        }
        contentBinding.titleBar.setNavigationOnClickListener {
            finish()
        }
        contentBinding.userLevelIcon.setOnClickListener {
            UserNavigator.openLevel(this@UserPersonalActivity, userId)
        }
        // Maps the last click type back to a tab: 0 gives tab 1, 1 gives tab 2, anything else
        // gives -1, for which getTabArrowView returns null and nothing animates; an emitted 0
        // closes the arrow, any other value opens it.
        viewModel.pageSelectVisiableLiveData.observe(this) {
            val arrowView = when (viewModel.pageClickLiveData.getValue()) {
                0 -> 1
                1 -> 2
                else -> -1
            }
            val view = getTabArrowView(arrowView)
            if (view != null) {
                if (it == 0) {
                    view.startAnimation(closeAnim)
                } else {
                    view.startAnimation(openWindowAnim)
                }
            }
        }
    }

    override fun initData() {
        // Absent extra yields null, which loadUserInfo and the fragments receive as is.
        userId = intent.getStringExtra("user_id")
        loadUserInfo(userId)
        // toString on a null id passes the text "null" to the view model.
        viewModel.setUserId(userId.toString())
        // Fragment order is the tab order: index 0 to 4 match tabTitles.
        fragmentList.add(UserTokenFragment2.newInstance(userId))
        // The arguments 0 and 1 line up with the click types 0 and 1 emitted by tabs 1 and 2.
        fragmentList.add(TaskListFragment.newInstance(0, userId))
        fragmentList.add(TaskListFragment.newInstance(1, userId))
        fragmentList.add(UserWifiFragment.newInstance(userId))
        fragmentList.add(UserTokenListFragment().apply {
            val bundle: Bundle = Bundle()
            bundle.putString("title", "其他明细")
            bundle.putString("userid", userId)
            this.arguments = bundle
        })
        // Titles go to the adapter so setupWithViewPager can label the tabs it creates.
        adapter = TaskPagerAdapter(supportFragmentManager, fragmentList, tabTitles.toList())
        contentBinding.pager.adapter = adapter
        // Creates the tabs from the adapter; the custom view loop below needs them to exist.
        contentBinding.tabs.setupWithViewPager(contentBinding.pager)
        // Expanded and expanding hide the title bar and spacer toolbar, collapsed shows both, and
        // collapsing leaves them as they are; elevation is set to 2 on every state change.
        contentBinding.appBar.addOnOffsetChangedListener(object : AppBarStateListener() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarState,
                offset: Float
            ) {
                contentBinding.appBar.elevation = 2f
                if (state == AppBarState.EXPANDED) {
                    contentBinding.titleBar.visibility = View.GONE
                    contentBinding.toolbar.visibility = View.GONE
                } else if (state == AppBarState.COLLAPSED) {
                    contentBinding.titleBar.visibility = View.VISIBLE
                    contentBinding.toolbar.visibility = View.VISIBLE
                } else if (state == AppBarState.EXPANDING) {
                    contentBinding.titleBar.visibility = View.GONE
                    contentBinding.toolbar.visibility = View.GONE
                } else if (state == AppBarState.COLLAPSING) {
                }
            }
        })

        val tabCount = contentBinding.tabs.getTabCount()
        // Runs once per tab; with no tabs the range is empty and nothing happens.
        for (i in 0..tabCount - 1) {
            contentBinding.tabs.getTabAt(i)?.setCustomView(createTabView(i))
        }
        contentBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
                updateTabSelection(selectedPage)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The pager already sits at 0, so onPageSelected may not fire; the direct
        // updateTabSelection call marks the first tab.
        contentBinding.pager.setCurrentItem(selectedPage)
        updateTabSelection(selectedPage)
    }

    /**
     * Marks the name and arrow of tab index as selected and clears every other tab; a tab without
     * a custom view is passed over by the safe calls.
     */
    fun updateTabSelection(index: Int) {
        val tabCount = contentBinding.tabs.getTabCount()
        for (i in 0..tabCount - 1) {
            val tab = contentBinding.tabs.getTabAt(i)
            if (tab != null) {
                val view = tab.customView
                val tabNameView = view?.findViewById<TextView>(R.id.tabName)
                val arrowView = view?.findViewById<ImageView>(R.id.tvTabArraw)
                if (i == index) {
                    tabNameView?.setSelected(true)
                    arrowView?.setSelected(true)
                } else {
                    tabNameView?.setSelected(false)
                    arrowView?.setSelected(false)
                }
            }
        }
    }

    /**
     * The fetch returns through the callback; success fills the header, failure does nothing, so
     * the header keeps its inflated defaults.
     */
    private fun loadUserInfo(userId: String?) {
        GeetestCallback.fetchUserInfo(userId, this, object : GeetestCallback.UserInfoCallback {
            override fun onSuccess(bean: UserInfoBean?) {
                bean?.run {
                    // The avatar path is made absolute first; on a load error the app icon is
                    // shown.
                    ImageLoader.ImageLoaderBuilder()
                        .setView(contentBinding.userIcon)
                        .setErrorResId(R.mipmap.app_icon)
                        .setImageView(contentBinding.userIcon)
                        .build()
                        .loadIntoView(UrlConfig.toAbsoluteUrl(this.user_avatar))
                    val userName = this.user_name
                    // Keeps the name on the view model for use beyond this header.
                    viewModel.userName = userName

                    contentBinding.userLevelIcon.setImageResource(this.user_level.getLevelIconRes())
                    contentBinding.userNameText.text = this.user_name
                    // Title is the user_personal_title format string with the user name filled in.
                    contentBinding.titleBar.setTitleText(
                        String.format(
                            getString(R.string.user_personal_title),
                            bean.user_name
                        )
                    )
                    // An empty device model shows a fixed fallback text instead.
                    if (ZeroPadUtils.isNotEmpty(this.deviceModel)) {
                        contentBinding.signatureText.text = this.deviceModel

                    } else {
                        contentBinding.signatureText.text = "未知"
                    }
                    // Only a positive pixel count is formatted and given a suffix; zero or
                    // negative shows the fallback.
                    if (this.latest_pixel > 0) {
                        contentBinding.cameraPixelText.text =
                            ZeroPadUtils.formatNumber(this.latest_pixel.toString()) + "万像素"

                    } else {
                        contentBinding.cameraPixelText.text = "未知"
                    }
                    // The inviter icon shows only when a name is present; otherwise a fixed
                    // placeholder is shown.
                    contentBinding.inviterNameText.text = if (ZeroPadUtils.isNotEmpty(this.inviter_name)) {
                        contentBinding.inviterIcon.visibility = View.VISIBLE
                        this.inviter_name
                    } else {
                        contentBinding.inviterIcon.visibility = View.GONE
                        "无"
                    }
                    // The click handler is attached only when inviter_id is non-empty, and it
                    // opens this same kind of page for the inviter.
                    if (ZeroPadUtils.isNotEmpty(this.inviter_id)) {
                        contentBinding.inviterNameText.setOnClickListener {
                            openInviterPage(bean, it)
                        }
                    }
                }

            }

            private fun openInviterPage(
                bean: UserInfoBean,
                view: View
            ) {
                UserNavigator.openPersonal(view.context, bean.inviter_id)
            }

            override fun onFailure() {

            }
        })
    }

    override fun createContentBinding(): PersonalActivityBinding {
        return PersonalActivityBinding.inflate(layoutInflater)
    }

    override fun setupToolBar(toolBar: BeeToolBar?): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "UserPersonalActivity"
    }
}
