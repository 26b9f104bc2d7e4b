package com.daldelix.littlebee.app.util;

import io.reactivex.Flowable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit API for fetching raw URL content
 */
interface RawUrlApi {
    @GET
    Flowable<Response<String>> fetchContent(@Url String fullUrl);
}
