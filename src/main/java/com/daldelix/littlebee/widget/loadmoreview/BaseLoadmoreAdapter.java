/*
 * Backs a RecyclerView whose contents arrive in pages from a SmartRefreshLayout, replacing the
 * list on refresh or appending to it on load more. setData reads the bound layout's loading state
 * to pick the mode, updates dataEmpty, and reports empty or exhausted pages through the
 * AdapterCallback. When dataEmpty is set and an empty view was supplied through setEmptyView or
 * setEmptyViewWithText, getFooterViewType switches the list to a single row holding that view.
 * getItemCount, getItemViewType and onCreateViewHolder all follow that switch. Subclasses create
 * and bind holders only for real data rows.
 */
package com.daldelix.littlebee.widget.loadmoreview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.daldelix.littlebee.app.util.RefreshStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类：绑定刷新控件，支持空页面显示。
 */
public abstract class BaseLoadmoreAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * View type used for the single empty-page row; any other type is passed on to
     * createItemViewHolder.
     */
    public static final int LOADMORE_VIEW_TYPE = 100900;
    /**
     * Container for the empty view, created by the first setEmptyView or setEmptyViewWithText call
     * and reused afterwards, with only its child replaced.
     */
    private FrameLayout footerLayout;
    private AdapterCallback loadMoreCallback;
    private int mode;


    private SmartRefreshLayout refreshLayout;
    protected OnItemClickListener<D> itemClickListener;
    public boolean dataEmpty = false;
    /**
     * True when the last setData arrived while the layout was loading more, so the page was
     * appended instead of replacing the list.
     */
    private boolean refreshing;
    /**
     * Keeps the view only when it is a SmartRefreshLayout; any other view leaves refreshLayout
     * unchanged.
     */
    public void bindRefreshLayout(View view) {
        if(view instanceof SmartRefreshLayout){
            refreshLayout = (SmartRefreshLayout) view;
        }else{
            Exception e = new Exception("view must instanceof SmartRefreshLayout");
        }
    }
    public interface OnItemClickListener<D> {
        default void onItemClick(D item) {}
        default void onItemChildClick(D item,int pos) {}
    }

    protected List<D> dataList;

    public BaseLoadmoreAdapter() {
        super();
    }
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADMORE_VIEW_TYPE) {
            // Every empty-page row wraps the same shared footerLayout instance.
            return (VH) new FooterViewHolder(footerLayout);
        }
        return createItemViewHolder(parent, viewType);
    }

    public abstract VH createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The empty-page row has no data behind it, so item binding is skipped while the footer
        // type is active.
        if (getFooterViewType() != LOADMORE_VIEW_TYPE) {
            bindItemViewHolder(holder, position);
        }
    }

    public abstract void bindItemViewHolder(@NonNull VH holder, int position);

    public D getItem(int position) {
        // Positions at or past the end, such as the empty-page row, give null.
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }


    public D getLastItem() {
        if(dataList == null || dataList.size() == 0){
            return null;
        }
        return dataList.get(dataList.size() - 1);
    }

    @Override
    public int getItemCount() {
        if(getFooterViewType() == LOADMORE_VIEW_TYPE )
        { return 1;// 显示空页面时只有一项
        }

            return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Regular rows all get the base adapter's default type, while the empty page uses
        // LOADMORE_VIEW_TYPE for every position.
        return getFooterViewType() == 0 ? super.getItemViewType(position) :  LOADMORE_VIEW_TYPE;
    }

    /**
     * 设置一个数据
     *
     * @param item
     * @param position
     */
    public void setItem(D item, int position) {
        if (dataList != null) {
            // Out-of-range positions are ignored without any change notification.
            if (position < dataList.size()) {
                dataList.set(position, item);
                notifyDataSetChanged();
            }
        }
    }

    public void removeItem(int position) {
        if (dataList != null) {
            if (position <= dataList.size() - 1) {
                dataList.remove(position);
                // Only onEmptyData fires here; dataEmpty keeps its value, so the empty page
                // appears only after the next setData.
                if(dataList.size() == 0 ){
                    if(loadMoreCallback != null) {
                        loadMoreCallback.onEmptyData();
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public void setData(List<D> dataList) {

        // A load more in progress means this call carries the next page. With 10 items held and 5
        // arriving, a load more leaves 15, while a refresh leaves just those 5.
        if(RefreshStateUtils.isLoading(refreshLayout)) {
            refreshing = true;// 可能是上拉加载
        } else {
            refreshing = false;
        }

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }

        if(refreshing) {
            if(dataList != null && dataList.size() > 0) {
                this.dataList.addAll(dataList);
            }else{
                // An empty or null next page marks the end of the data, and the held items stay as
                // they were.
                if(loadMoreCallback != null) {
                    loadMoreCallback.onNoMoreData();
                }

            }
        } else {
            // A refresh replaces everything; a null or empty result leaves the list empty and
            // reports onEmptyData.
            this.dataList.clear();

            if(dataList != null && dataList.size() > 0) {
                this.dataList.addAll(dataList);
            }else{
                if(loadMoreCallback != null) {
                    loadMoreCallback.onEmptyData();
                }

            }


        }
        Log.e("listdata",""+this.dataList.size());
        // dataEmpty drives getFooterViewType, so it is set before the full change notification
        // rebuilds the rows.
        if(this.dataList.size() == 0){
            dataEmpty = true;
        }else{
            dataEmpty = false;
        }
        notifyDataSetChanged();

    }



    public void setOnItemClickListener(OnItemClickListener<D> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setEmptyView(Context context, int layoutId) {
        // Inflated without a parent, the root usually carries no layout params, and in that case
        // the container fills the list in both directions.
        View inflate = LayoutInflater.from(context).inflate(layoutId, null, false);
        if (footerLayout == null) {
            footerLayout = new FrameLayout(context);
            RecyclerView.LayoutParams margin = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams src = inflate.getLayoutParams();
            if(src != null){
                margin.width = src.width;
                margin.height = src.height;
            }
            footerLayout.setLayoutParams(margin);
            footerLayout.removeAllViews();
            footerLayout.addView(inflate);
        } else {
            footerLayout.removeAllViews();
            footerLayout.addView(inflate);
        }

    }

    public void setEmptyViewWithText(Context context, int layoutId, String content, int textId) {
        View inflate = LayoutInflater.from(context).inflate(layoutId, null, false);
        // A textId of 0 skips the text; any other id must exist in the inflated layout.
        if(textId != 0){
            TextView text = inflate.findViewById(textId);
            text.setText(content);
        }
        if (footerLayout == null) {
            footerLayout = new FrameLayout(context);
            RecyclerView.LayoutParams margin = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams src = inflate.getLayoutParams();
            if(src != null){
                margin.width = src.width;
                margin.height = src.height;
            }
            footerLayout.setLayoutParams(margin);
            footerLayout.removeAllViews();
            footerLayout.addView(inflate);
        } else {
            footerLayout.removeAllViews();
            footerLayout.addView(inflate);
        }

    }

    protected int getFooterViewType() {
        // 没有数据时候显示footerLayout,否则不显示
        if(dataEmpty && footerLayout != null)
            return LOADMORE_VIEW_TYPE ;
        return 0;
    }

    public List<D> getData(){
        return this.dataList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLoadMoreCallback(AdapterCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }
}
