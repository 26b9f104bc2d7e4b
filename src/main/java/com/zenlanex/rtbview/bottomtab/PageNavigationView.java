package com.zenlanex.rtbview.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zenlanex.rtbview.bottomtab.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Tabs that stand for pages switch the pager and follow it; every tap is also told
 * to the click listener with the tab's index.
 */
public class PageNavigationView extends LinearLayout {
    private final List<BaseTabItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabClickListener clickListener;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(BaseTabItem item) {
        int index = items.size();
        items.add(item);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        item.setOnClickListener(v -> onTabClick(index));
        item.setChecked(index == 0);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Page i of the pager belongs to the i-th tab that stands for a page.
     */
    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPage(position);
            }
        });
        checkPage(pager.getCurrentItem());
    }

    private void onTabClick(int index) {
        BaseTabItem item = items.get(index);
        if (item.isStatesPager() && viewPager != null) {
            viewPager.setCurrentItem(pageOf(index), false);
        }
        if (clickListener != null) {
            clickListener.onTabClick(index);
        }
    }

    private int pageOf(int index) {
        int page = 0;
        for (int i = 0; i < index; i++) {
            if (items.get(i).isStatesPager()) page++;
        }
        return page;
    }

    private void checkPage(int page) {
        int p = 0;
        for (BaseTabItem item : items) {
            if (item.isStatesPager()) {
                item.setChecked(p == page);
                p++;
            }
        }
    }
}
