/*
 * Footer view with a loading indicator, a four-column grid of selectable location tags and a price
 * tip line. All of it is driven by the activity-scoped PhotoAdViewModel that the other views of
 * the same activity share. On construction it inflates the binding and observes the repository's
 * points LiveData, which fills the tags once the locations load. It also registers a price
 * listener, so price changes rewrite the tip. Tag taps and the submit button call back into the
 * view model.
 */
package com.daldelix.littlebee.home.mvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.Nullable;

import app.util.AndroidExtKt;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.callbacks.ActionCallback;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;
import com.daldelix.littlebee.home.mvm.view.activity.HomePhotoActivity;
import com.daldelix.littlebee.home.mvm.view.adapter.TagAdapter;
import com.daldelix.littlebee.home.mvm.viewmodel.HomeState;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;

import app.binding.HomeTakePhotoFooterBinding;

public class HomeFooterView extends LinearLayout {
    public HomeTakePhotoFooterBinding binding;
    private TagAdapter adapter;
    private PhotoAdViewModel viewModel;

    /**
     * The repository reports price updates here. Errors are ignored, so the last tip text stays on
     * screen.
     */
    private PriceListener priceListener = new PriceListener() {
        @Override
        public void onPriceChanged(int price) {
            setBottomMsg(price);
        }

        @Override
        public void onError(String error) {
        }
    };

    public interface PriceListener {
        void onPriceChanged(int price);

        void onError(String error);
    }

    /**
     * The context must be a HomePhotoActivity, or the cast fails. A ViewModelProvider keyed on
     * that activity returns the same PhotoAdViewModel instance that the header and map views get,
     * so state set through it is seen by all of them.
     */
    private void initView() {
        binding = HomeTakePhotoFooterBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.tdLoading.setVisibility(VISIBLE);
        setOrientation(VERTICAL);
        adapter = new TagAdapter();
        binding.pointList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // viewModel is assigned only after this listener is set. The listener runs only on a tap,
        // and by then viewModel is non-null.
        adapter.setItemClickListener(new ActionCallback<PhotoLocationEntity>() {
            @Override
            public void onSuccess(PhotoLocationEntity data) {
                viewModel.showGuide();
                viewModel.selectLocation(data);
            }
        });
        binding.pointList.setAdapter(adapter);
        HomePhotoActivity activity = (HomePhotoActivity) getContext();
        viewModel = new ViewModelProvider(activity).get(PhotoAdViewModel.class);
        //点位更新监听
        ((HomeState) viewModel.repository).pointsLiveData.observe(activity, this::onPhotoUpdate);

        // The tip starts as the red default notice and stays that way until the repository reports
        // a non-zero price.
        setBottomMsg(0);
        viewModel.repository.setFooterListener(priceListener);
        binding.tvSubmmit.setOnClickListener(this::onRefreshClick);
    }

    /**
     * LiveData delivers this on the main thread, and only while the activity is at least started.
     */
    private void onPhotoUpdate(Integer flag) {
        // Only STATE_LOCATIONS_LOADED hides the loading indicator and refills the tags; other
        // values are ignored. A null flag would fail on unboxing.
        if (flag == HomeState.STATE_LOCATIONS_LOADED) {
            binding.tdLoading.setVisibility(GONE);
            adapter.setTags(((HomeState) viewModel.repository).getList(PhotoLocationEntity.class));
        }
    }

    /**
     * 0 means no price and shows the red default notice. Any other value is inserted into the
     * home_photo_price format and passed through fromHtml in dark text.
     */
    private void setBottomMsg(int minPrice) {
        if (minPrice == 0) {
            binding.tvPriceTips.setText(R.string.home_photo_defult_notice);
            binding.tvPriceTips.setTextColor(AndroidExtKt.getColor(getContext(), R.color.red));
        } else {
            // String.format inserts the price using the default locale.
            String formatPrice = String.format(getContext().getString(R.string.home_photo_price), minPrice);
            binding.tvPriceTips.setText(ZeroPadUtils.fromHtml(formatPrice));
            binding.tvPriceTips.setTextColor(AndroidExtKt.getColor(getContext(), R.color.c_171717));
        }
    }

    public void setSubmitEnabled(boolean isEnable) {
        binding.tvSubmmit.setEnabled(isEnable);
    }

    /**
     * A submit tap asks the view model to check the ad point. Whether the button can be tapped is
     * set from outside through setSubmitEnabled.
     */
    private void onRefreshClick(View v) {
        viewModel.checkAdPoint();
    }

    public HomeFooterView(Context context) {
        super(context);
        initView();
    }

    public HomeFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
