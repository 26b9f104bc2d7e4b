package com.daldelix.littlebee.login.view;

import android.content.Intent;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.login.viewmodel.CountryCodeViewModel;

import app.binding.LoginCountryCodeActivityBinding;
import app.event.CountryCode;

/**
 * Picks the calling code for the phone number. The caller passes the name string of the current
 * code as "default"; the chosen CountryCode comes back under "data".
 */
public class LoginCountryCodeAcitivity extends BaseMvvmTitleAcitvity<CountryCodeViewModel, LoginCountryCodeActivityBinding> {

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitleText(getString(R.string.country_code_title));
        return true;
    }

    @Override
    protected LoginCountryCodeActivityBinding createContentBinding() {
        return LoginCountryCodeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        viewModel.setupRecyclerView(contentBinding.list, getIntent().getIntExtra("default", R.string.type_zhn));
        viewModel.getSelectValue().observe(this, this::onCountryCodeSelected);
    }

    private void onCountryCodeSelected(CountryCode code) {
        Intent data = new Intent();
        data.putExtra("data", code);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void initData() {
        viewModel.loadCountryCodes();
    }
}
