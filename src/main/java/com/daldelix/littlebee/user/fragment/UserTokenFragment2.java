/*
 * Shows the user's token balance summary and a list of token sources, built row by row from the
 * view model's UserTokenPageEntity. initData shows the loading view and asks the view model to
 * load. The observer registered in initViews then hides that view and rebuilds the rows through
 * fillTokenPage. Each source becomes a full-width row followed by indented child rows, and the
 * device and bonus rows get click handlers that open other screens using the view model's current
 * state text. Tapping the summary card opens the goods list only when that state text is empty.
 */
package com.daldelix.littlebee.user.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.shop.utils.ShopNavigationKt;
import com.daldelix.littlebee.user.model.UserTokenEntity;
import com.daldelix.littlebee.user.model.UserTokenPageEntity;
import com.daldelix.littlebee.user.utils.UserNavigator;
import com.daldelix.littlebee.user.view.UserTokenItemView;
import com.daldelix.littlebee.user.viewmodel.UserViewModel;
import com.daldelix.littlebee.utils.DoubleClickGuard;

import app.binding.TokenDetailBinding;

public class UserTokenFragment2 extends BaseMvvmFragment<UserViewModel, TokenDetailBinding> {

    public UserTokenFragment2() {

    }

    /**
     * Creates the fragment with the uid stored under the "userid" argument key.
     */
    public static UserTokenFragment2 newInstance(String uid) {
        UserTokenFragment2 fragment = new UserTokenFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("userid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onTokenPageLoaded(UserTokenPageEntity pageEntity) {
        // The loading view is hidden even when pageEntity is null, but in that case fillTokenPage
        // returns without changing the page.
        mBinding.vLoading.setVisibility(View.GONE);
        fillTokenPage(pageEntity);
    }

    private void onLoginCheckClick(View view) {
        // Navigation happens only when isNotEmpty returns false for the state text.
        if (!ZeroPadUtils.isNotEmpty(mViewModel.getCurrentStateText())) {
            ShopNavigationKt.startGoodsList(view.getContext());
        }
    }

    @Override
    protected TokenDetailBinding createBinding() {
        return TokenDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }


    @Override
    protected void initViews() {

        mBinding.clTokenInfoTokendetail.setOnClickListener(this::onLoginCheckClick);

        mViewModel.getUserToken().observe(this, this::onTokenPageLoaded);

    }

    @Override
    protected void initData() {
        mBinding.vLoading.setVisibility(View.VISIBLE);
        mViewModel.loadUserToken();
    }

    public void fillTokenPage(UserTokenPageEntity pageEntity) {
        if (pageEntity == null) {
            return;
        }

        // Old rows are removed first, so a repeated LiveData emission redraws the list instead of
        // appending duplicate rows.
        mBinding.llTokenFrom.removeAllViews();
        // The available balance is total minus used; for example, total 500 and used 120 show 380.
        // A used value larger than the total shows a negative number.
        int canuse_token = pageEntity.total_token - pageEntity.used_token;
        mBinding.tvTokenNow.setText(String.valueOf(canuse_token));
        mBinding.tvTodayIncome.setText(String.valueOf(pageEntity.today_token));
        mBinding.tvTotalUsed.setText(String.valueOf(pageEntity.used_token));
        mBinding.tvTotalIncome.setText(String.valueOf(pageEntity.total_token));

        // userTokenEntities must not be null, because iterating a null list throws here. Rows are
        // matched to click handlers by comparing getTabName with string resource ids, so a row
        // that matches neither id gets no listener.
        for (UserTokenEntity entity : pageEntity.userTokenEntities) {
            UserTokenItemView itemView = new UserTokenItemView(getContext());
            itemView.setIconItem(entity.getDrawableid(), entity.getTabName(), entity.getTabValue(), entity.getRdrawableid());
            if (entity.getTabName() == R.string.user_token_device) {
                itemView.setOnClickListener(this::onDeviceClick);
            }

            if (entity.getTabName() == R.string.user_token_bouns) {
                itemView.setOnClickListener(this::onBonusClick);
            }

            // Each row is 50dp high, converted to pixels for the screen density; child rows below
            // use the same height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50));
            params.gravity = Gravity.CENTER_VERTICAL;
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setLayoutParams(params);

            mBinding.llTokenFrom.addView(itemView);

            // Child rows use setItem with only a name and a value, with no icons. A 20dp left
            // margin places them under their parent row.
            if (entity.getChild() != null) {
                for (UserTokenEntity childentity : entity.getChild()) {
                    UserTokenItemView childView = new UserTokenItemView(getContext());
                    childView.setItem(childentity.getTabName(), childentity.getTabValue());


                    LinearLayout.LayoutParams childparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50));
                    childparams.gravity = Gravity.CENTER_VERTICAL;
                    childView.setGravity(Gravity.CENTER_VERTICAL);
                    childparams.leftMargin = DensityUtils.dpToPx(20);
                    childView.setLayoutParams(childparams);
                    mBinding.llTokenFrom.addView(childView);
                }
            }
        }

    }

    /**
     * 我的设备
     */
    private void onDeviceClick(View view) {
        UserNavigator.openDeviceHistory(getContext(), mViewModel.getUserName(), mViewModel.getCurrentStateText());
    }

    /**
     * 金币明细
     */
    private void onBonusClick(View view) {
        // When DoubleClickGuard.isDoubleClick returns true for the view, the tap does nothing.
        if (!DoubleClickGuard.isDoubleClick(view)) {
            String showid = "";
            // showid is the state text when isNotEmpty accepts it; otherwise it falls back to an
            // empty string before the team screen is opened.
            if (ZeroPadUtils.isNotEmpty(mViewModel.getCurrentStateText())) {
                showid = mViewModel.getCurrentStateText();
            } else {
                showid = "";
            }
            UserNavigator.openFriendTeam(view.getContext(), showid);
        }
    }

    /**
     * showLoading and hideLoading post the same key and differ only in the boolean flag, true here
     * and false below.
     */
    public void showLoading() {
        mViewModel.postLoadingError("loadinf", true);
    }

    public void hideLoading() {
        mViewModel.postLoadingError("loadinf", false);
    }
}
