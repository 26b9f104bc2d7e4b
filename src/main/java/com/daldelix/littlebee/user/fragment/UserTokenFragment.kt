/*
 * Displays a user's token summary and a list of income and expense source rows. initData asks the
 * view model to load, and the userTokenLiveData observer hides the loading view and rebuilds the
 * page from the UserTokenPageEntity it receives. Each top-level entry becomes one 50dp row,
 * followed by its child entries indented 20dp. Rows whose title resource is user_token_device or
 * user_token_bouns get click handlers that navigate using the entity's user name or id, and
 * tapping the token info block opens the goods list.
 */
package com.daldelix.littlebee.user.fragment

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.binding.TokenDetailBinding
import com.zenlanex.netrequest.utils.DensityUtils
import com.zenlanex.netrequest.utils.ZeroPadUtils
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment
import com.zenlanex.rtbmvplib.baseview.BaseTitleView
import com.daldelix.littlebee.R
import com.daldelix.littlebee.shop.utils.startGoodsList
import com.daldelix.littlebee.user.model.UserTokenPageEntity
import com.daldelix.littlebee.user.utils.UserNavigator
import com.daldelix.littlebee.user.view.UserTokenItemView
import com.daldelix.littlebee.user.viewmodel.UserTokenViewModel
import com.daldelix.littlebee.utils.DoubleClickGuard

class UserTokenFragment : BaseMvvmFragment<UserTokenViewModel, TokenDetailBinding>() {


    override fun createTitleView(): BaseTitleView? {
        return null
    }

    override fun initData() {
        viewModel.loadUserToken()
    }

    override fun initViews() {
        viewModel.userTokenLiveData.observe(this) { entity -> onTokenPageChanged(entity) }
        // Tapping the token info block calls startGoodsList on the context; the method name aside,
        // nothing is popped or closed here.
        binding.clTokenInfoTokendetail.setOnClickListener { onBackClicked(it) }
    }

    private fun onTokenPageChanged(entity: UserTokenPageEntity?) {
        // The loading view is hidden even for a null entity, before showTokenPage returns early.
        binding.vLoading.visibility = View.GONE
        showTokenPage(entity)
    }

    private fun onBackClicked(view: View) {
        context?.startGoodsList()
    }


    override fun createBinding(): TokenDetailBinding {
        return TokenDetailBinding.inflate(layoutInflater)
    }

    fun showTokenPage(entity: UserTokenPageEntity?) {
        // A null entity leaves the rows from any earlier emission on screen, because they are
        // removed only after this check.
        entity ?: return
        // Old rows are cleared first so that repeated emissions rebuild the list instead of
        // appending duplicates.
        binding.llTokenFrom.removeAllViews()
        // The current balance is total minus used; for example, a total of 120 and 45 used shows
        // 75.
        val tokenNow = entity.total_token - entity.used_token

        binding.tvTokenNow.setText("" + tokenNow)
        binding.tvTodayIncome.setText(entity.today_token.toString())
        binding.tvTotalUsed.setText(entity.used_token.toString())
        binding.tvTotalIncome.setText(entity.total_token.toString())

        // 收支来源
        entity.userTokenEntities?.forEach { tokenEntity ->
            val itemView = UserTokenItemView(context)
            itemView.setIconItem(
                tokenEntity.drawableid,
                tokenEntity.tabName,
                tokenEntity.tabValue,
                tokenEntity.rdrawableid
            )

            // 添加点击事件
            if (tokenEntity.tabName == R.string.user_token_device) {
                // tabName holds a string resource id, so rows are matched by comparing ids rather
                // than text; the device row opens device history.
                itemView.setOnClickListener(View.OnClickListener { v: View ->
                    this.onDeviceClicked(
                        entity,
                        v
                    )
                })
            }
            // 添加点击事件
            if (tokenEntity.tabName == R.string.user_token_bouns) {
                // The bonus row opens the personal page; its handler filters out repeated taps.
                itemView.setOnClickListener(View.OnClickListener { v: View ->
                    this.onBonusClicked(
                        entity,
                        v
                    )
                })
            }

            // DensityUtils.dp turns 50dp into pixels, giving each row a fixed height across the
            // full width.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(50)
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            itemView.setGravity(Gravity.CENTER_VERTICAL)
            itemView.layoutParams = layoutParams
            binding.llTokenFrom.addView(itemView)


            // Children are added right after their parent, so the container order is parent, its
            // children, then the next parent.
            tokenEntity.child?.forEach { childEntity ->
                val childItemView = UserTokenItemView(context)
                // Child rows get only a title and a value through setItem, with no icons.
                childItemView.setItem(childEntity.tabName, childEntity.tabValue)

                val childLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(50)
                )
                childLayoutParams.gravity = Gravity.CENTER_VERTICAL
                childItemView.setGravity(Gravity.CENTER_VERTICAL)
                // The 20dp left margin is the only thing that sets children apart from top-level
                // rows in layout.
                childLayoutParams.leftMargin = DensityUtils.dp(20)
                childItemView.layoutParams = childLayoutParams
                binding.llTokenFrom.addView(childItemView)
            }
        }
    }

    /**
     * Opens device history for this entity's user name and user id; the clicked view is not used.
     */
    private fun onDeviceClicked(entity: UserTokenPageEntity, view: View) {
        // 用户详情
        UserNavigator.openDeviceHistory(context, entity.user_name, entity.user_id)
    }

    private fun onBonusClicked(entity: UserTokenPageEntity, v: View) {
        // Taps that DoubleClickGuard reports as repeats on the same view are ignored.
        if (!DoubleClickGuard.isDoubleClick(v)) {
            // An empty user_id, as ZeroPadUtils judges it, is replaced with an empty string before
            // navigating.
            val userId = if (
                ZeroPadUtils.isNotEmpty(entity?.user_id)
            ) entity?.user_id else ""
            UserNavigator.openPersonal(v.context, userId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
