package com.daldelix.littlebee.home.mvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.daldelix.littlebee.R;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;
import com.daldelix.littlebee.home.mvm.view.adapter.PhotoLocationAdapter;
import com.daldelix.littlebee.home.mvm.viewmodel.HomeState;
import com.daldelix.littlebee.home.mvm.viewmodel.PhotoAdViewModel;

import app.binding.HomePhotoWelcomeActivityBinding;
import app.binding.HomePhotoWelcomeFooterBinding;
import app.binding.HomePhotoWelcomeHeaderBinding;

/**
 * 拍照欢迎页：列出当前城市可拍摄的地点与奖励。PageNavigator.openPhotoPage 在首次拍摄前打开它，
 * 拍摄示例列表也能打开它；"开始拍摄" 记下已看过并打开拍照页。
 */
public class HomePhotoWelcomeActivity extends BaseMvvmTitleAcitvity<PhotoAdViewModel, HomePhotoWelcomeActivityBinding> {
    private final PhotoLocationAdapter adapter = new PhotoLocationAdapter();

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        toolBar.setTitle(R.string.home_photo_title);
        return true;
    }

    @Override
    protected HomePhotoWelcomeActivityBinding createContentBinding() {
        return HomePhotoWelcomeActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        HomePhotoWelcomeHeaderBinding header = HomePhotoWelcomeHeaderBinding.inflate(getLayoutInflater());
        header.text.setText(R.string.home_photo_welcome);
        HomePhotoWelcomeFooterBinding footer = HomePhotoWelcomeFooterBinding.inflate(getLayoutInflater());
        footer.tvStartPhoto.setOnClickListener(this::onStartClick);
        contentBinding.viewPositionList.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.viewPositionList.setAdapter(new ConcatAdapter(new SingleViewAdapter(header.getRoot()), adapter,
                new SingleViewAdapter(footer.getRoot())));
        contentBinding.refreshLayout.setOnRefreshListener(layout -> initData());
        ((HomeState) viewModel.repository).pointsLiveData.observe(this, this::onStateChanged);
    }

    @Override
    protected void initData() {
        viewModel.loadPhotoLocations(CatchRecorder.getCityCode());
    }

    private void onStateChanged(Integer state) {
        if (state == HomeState.STATE_LOCATIONS_LOADED) {
            contentBinding.refreshLayout.finishRefresh();
            adapter.setLocationList(viewModel.repository.getList(PhotoLocationEntity.class));
            adapter.notifyDataSetChanged();
        }
    }

    private void onStartClick(View view) {
        AppCatch.setFristOpenPhoto();
        startActivity(new Intent(this, HomePhotoActivity.class));
        finish();
    }

    /**
     * 列表头、尾各一个固定视图
     */
    private static class SingleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        SingleViewAdapter(View view) {
            this.view = view;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            return view.hashCode();
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
