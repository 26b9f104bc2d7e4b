/*
 * Adapts a caller-supplied loader to the Paging library's page-keyed source, keyed by Long and
 * holding UserRankEntity items. Each create() call returns a new PageKeyedDataSource that logs
 * each request and forwards initial and forward loads unchanged to the LoadCallback given to the
 * factory. Backward loads are only logged, so no pages before the first one are ever requested
 * from the callback.
 */
package com.daldelix.littlebee.user.factory

import android.util.Log
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.daldelix.littlebee.user.model.UserRankEntity

class RankingDataSourceFactory(private val loadCallback: LoadCallback) :
    DataSource.Factory<Long, UserRankEntity>() {

    override fun create(): DataSource<Long, UserRankEntity> {
        // A new anonymous source is built on every call because Paging asks the factory again
        // after a source is invalidated, and an invalidated source cannot be reused.
        return object : PageKeyedDataSource<Long, UserRankEntity>() {
            override fun loadInitial(
                params: PageKeyedDataSource.LoadInitialParams<Long>,
                callback: PageKeyedDataSource.LoadInitialCallback<Long, UserRankEntity>
            ) {
                Log.e("RankingDataFactory", "loadInitial")
                // The LoadCallback owns delivery: it has to call callback.onResult with the first
                // page and its keys, or the list never shows data.
                loadCallback.loadInitial(params, callback)
            }

            override fun loadBefore(
                params: PageKeyedDataSource.LoadParams<Long>,
                callback: PageKeyedDataSource.LoadCallback<Long, UserRankEntity>
            ) {
                // Only logs; the callback is not invoked, so nothing is prepended before the first
                // page.
                Log.e("RankingDataFactory", "loadBefore")
            }

            override fun loadAfter(
                params: PageKeyedDataSource.LoadParams<Long>,
                callback: PageKeyedDataSource.LoadCallback<Long, UserRankEntity>
            ) {
                Log.e("RankingDataFactory", "loadAfter")
                loadCallback.loadAfter(params, callback)
            }
        }
    }

    /**
     * Exposes just the two load steps that create() forwards, with the Paging parameter and
     * callback types passed through as they are.
     */
    interface LoadCallback {
        fun loadInitial(
            params: PageKeyedDataSource.LoadInitialParams<Long>,
            callback: PageKeyedDataSource.LoadInitialCallback<Long, UserRankEntity>
        )

        fun loadAfter(
            params: PageKeyedDataSource.LoadParams<Long>,
            callback: PageKeyedDataSource.LoadCallback<Long, UserRankEntity>
        )
    }


}
