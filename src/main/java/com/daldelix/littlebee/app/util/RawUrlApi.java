package com.daldelix.littlebee.app.util;

import io.reactivex.l_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit API for fetching raw URL content
 */
interface RawUrlApi {
    @GET
    l_2<Response<String>> fetchContent(@Url String fullUrl);
}
