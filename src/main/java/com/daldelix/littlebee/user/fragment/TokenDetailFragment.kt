/*
 * Hosts two tabs in a pager: a DisputeDetailFragment and a TokenDetailFragment2, with titles taken
 * from string resources. initData fills the fragment and title lists in matching order, so
 * fragments[i] is shown under tabTitles[i]. It then hands both lists to a TaskPagerAdapter built
 * on the child fragment manager, binds the tab strip to the pager and selects the second tab.
 */
package com.daldelix.littlebee.user.fragment

import androidx.fragment.app.Fragment
import app.binding.UserJournalFragmentBinding
import pager.TaskPagerAdapter
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.daldelix.littlebee.R
import com.daldelix.littlebee.user.viewmodel.UserTokenViewModel

class TokenDetailFragment : BaseMvvmFragment<UserTokenViewModel, UserJournalFragmentBinding>() {

    private var pagerAdapter: TaskPagerAdapter? = null
    /**
     * fragments and tabTitles are parallel lists; any tab added or removed has to change both at
     * the same index.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var tabTitles: MutableList<String> = ArrayList()

    override fun createBinding(): UserJournalFragmentBinding {
        return UserJournalFragmentBinding.inflate(layoutInflater)
    }

    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun initData() {

        val disputeFragment = DisputeDetailFragment()
        fragments.add(disputeFragment)
        tabTitles.add(getString(R.string.user_token_disput_detail))

        val userFragment = TokenDetailFragment2()
        fragments.add(userFragment)
        tabTitles.add(getString(R.string.user_token_other_detail))

        // 创建 TaskPagerAdapter 实例
        pagerAdapter = TaskPagerAdapter(childFragmentManager, fragments, tabTitles)

        binding.let {
            it.tokenPager.adapter = pagerAdapter
            // ViewPager treats any limit below 1 as 1, so with only two pages both fragments stay
            // created.
            it.tokenPager.offscreenPageLimit = 0
            it.tokenTab.setViewPager(it.tokenPager)
            // The pager opens on index 1, the TokenDetailFragment2 tab, rather than on the dispute
            // tab.
            it.tokenPager.currentItem = 1
        }
    }

    override fun initViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
