package com.daldelix.littlebee.main.fragment;

import com.daldelix.littlebee.main.view.MainPageActivity;
import com.daldelix.littlebee.main.vm.MainViewModel;
import com.zenlanex.rtbmvplib.baseview.BaseMvvmFragment;
import com.zenlanex.rtbmvplib.baseview.BaseTitleView;

import app.binding.WelcomeActivityBinding;

/**
 * The slogan page shown once the user steps are known. It hands over at once to the main page's
 * navigation: login, the consent notice, or the main page, as the stored state says.
 */
public class SplashFragment extends BaseMvvmFragment<MainViewModel, WelcomeActivityBinding> {

    @Override
    protected BaseTitleView createTitleView() {
        return null;
    }

    @Override
    protected WelcomeActivityBinding createBinding() {
        return WelcomeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        ((MainPageActivity) activity).checkLoginAndNavigate();
    }
}
