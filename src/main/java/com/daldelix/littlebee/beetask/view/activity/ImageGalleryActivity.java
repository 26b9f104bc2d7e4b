/*
 * Shows a full-screen image pager above a horizontal thumbnail strip, both filled from the
 * "images" string list in the launching intent. Tapping a thumbnail moves the pager through
 * goToPage. Selecting a page highlights its thumbnail and calls updateIndicator, which refreshes
 * the title counter and scrolls the strip. currentPage holds the pager item from before a move and
 * serves as the scroll start. initData relies on thumbnailAdapter, which initViews creates.
 */
package com.daldelix.littlebee.beetask.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.ImageGalleryBinding;

import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;
import com.daldelix.littlebee.app.view.BaseMvvmTitleAcitvity;
import com.daldelix.littlebee.app.widget.BeeToolBar;
import com.daldelix.littlebee.beetask.utils.CenterLayoutManager;
import com.daldelix.littlebee.beetask.view.adapter.ImagePagerAdapter;
import com.daldelix.littlebee.beetask.view.adapter.ThumbImageAdapter;
import com.daldelix.littlebee.beetask.viewmodel.TaskViewModel;

import java.util.List;

public class ImageGalleryActivity extends BaseMvvmTitleAcitvity<TaskViewModel, ImageGalleryBinding> {
    ImagePagerAdapter imageAdapter;
    ThumbImageAdapter thumbnailAdapter;
    CenterLayoutManager layoutManager;
    /**
     * Pager item read before a move; updateIndicator passes it to the layout manager as the scroll
     * start.
     */
    private int currentPage=0;

    private void goToPage(int position) {
        // Read before setCurrentItem so that currentPage still holds the page being left.
        currentPage=  contentBinding.touchViewPager.getCurrentItem();

        // The pager has no adapter until initData runs, so the move is skipped before then.
        if(imageAdapter!=null){
            contentBinding.touchViewPager.setCurrentItem(position);
        }
        updateIndicator(position, thumbnailAdapter.getItemCount());
    }

    @Override
    protected void initViews() {
        ViewGroup.LayoutParams lp= contentBinding.rlTitleLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) lp).topMargin= StatusBarUtils.getStatusBarHeight(this);
        thumbnailAdapter = new ThumbImageAdapter();
        thumbnailAdapter.setOnItemClickListener((position) -> {
            goToPage(position);
        });

        layoutManager=new CenterLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        contentBinding.listGallery.setLayoutManager(layoutManager);
        contentBinding.listGallery.setAdapter(thumbnailAdapter);
        contentBinding.touchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail highlight in step with swipes as well as thumbnail taps.
                thumbnailAdapter.setSelectedPosition(position);
                updateIndicator(position, thumbnailAdapter.getItemCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks the pager item during drags so the next indicator scroll starts from the
                // current page.
                currentPage=  contentBinding.touchViewPager.getCurrentItem();
            }
        });
        contentBinding.ivBack.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void initData() {
        // The extra must be present, since paths.size() below is called on it.
        List<String> paths = getIntent().getStringArrayListExtra("images");

        imageAdapter = new ImagePagerAdapter();
        imageAdapter.loadImages(this, paths);
        contentBinding.touchViewPager.setAdapter(imageAdapter);
        thumbnailAdapter.setPaths(paths);
        // The counter starts at the first image; with 5 paths the title reads "(1/5)".
        updateIndicator(0, paths.size());
    }

    @Override
    protected ImageGalleryBinding createContentBinding() {
        return ImageGalleryBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean setupToolBar(BeeToolBar toolBar) {
        return false;
    }
    public void updateIndicator(int current, int total) {
        // current is zero-based, so one is added; position 2 of 5 shows "(3/5)".
        contentBinding.tvGTitle.setText(String.format("正确示例 (%s/%s)", current+1, total));
        // currentPage is passed as the start position and current as the target position.
        layoutManager.smoothScrollTo(contentBinding.listGallery,new RecyclerView.State(),currentPage,current);

    }
    private void onCloseClick(View view) {
        finish();
    }

}
