/*
 * Null-safe helpers around a pull-to-refresh layout. They test whether it is loading more or
 * refreshing, finish whichever is in progress and re-enable load-more, and mark a load-more as
 * failed when the response code is -1.
 */
package com.daldelix.littlebee.app.util;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 列表数据加载之加载更多状态处理工具类
 */
public class RefreshStateUtils {

    /**
     * 判断是否正在加载状态
     * @param finishCall
     * @return
     */
    public static boolean isLoading(RefreshLayout finishCall) {
        // A null layout or a null state answers false, as does any state other than Loading.
        return finishCall != null
                && finishCall.getState() != null
                && finishCall.getState() == RefreshState.Loading ;
    }

    /**
     * 加载完返回重置状态
     * @param finishCall
     */
    public static void resetRefreshState(RefreshLayout finishCall) {
        if (finishCall == null) {
            return ;
        }

        if (finishCall.getState() == null) {
            return ;
        }

        // The state is read again before each test rather than cached, so the second test sees any
        // change made by finishLoadMore.
        if (finishCall.getState() == RefreshState.Loading) {
            finishCall.finishLoadMore();
        }
        if (finishCall.getState() == RefreshState.Refreshing) {
            finishCall.finishRefresh();
        }
        // Clears any earlier no-more-data mark so load-more works again; this runs even when
        // nothing was loading or refreshing.
        finishCall.setNoMoreData(false);
    }

    /**
     * 判断是否加载更多接口调用失败
     * @param responseCode
     * @param finishCall
     * @return
     */
    public static boolean handleLoadResult(int responseCode, RefreshLayout finishCall) {

        if (finishCall == null) {
            return false;
        }

        // Only -1 counts as failure: finishLoadMore(false) ends the load-more as unsuccessful and
        // the caller gets true. Every other code leaves the layout untouched and returns false.
        switch (responseCode) {
            case -1:
                finishCall.finishLoadMore(false);
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 判定是否为刷新
     * @param finishCall
     * @return
     */
    public static boolean isRefreshing(RefreshLayout finishCall) {
        return finishCall != null
                && finishCall.getState() != null
                && finishCall.getState() == RefreshState.Refreshing;
    }
}
