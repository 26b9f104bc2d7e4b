package com.zenlanex.rtbmvplib.api;

import java.util.Map;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The one Retrofit service of the presenters: every request names its URL and is answered as
 * raw text, which the result handler of the request's index then reads.
 */
public interface ApiService {

    @GET
    Flowable<Response<String>> get(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Flowable<Response<String>> getWithoutParams(@Url String url);

    @FormUrlEncoded
    @POST
    Flowable<Response<String>> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Flowable<Response<String>> postBody(@Url String url, @Body RequestBody body);
}
