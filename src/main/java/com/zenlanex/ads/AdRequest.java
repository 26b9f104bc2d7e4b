/*
 * Fetches one ad over HTTP and turns the JSON reply into an AdInfo, delivered as a cold Observable
 * that repeats the request on each subscription.
 */
package com.zenlanex.ads;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class AdRequest {
  /**
   * The call blocks, so callers must subscribe on a background scheduler. A non-200 status, a
   * missing body, a JSON code other than 200 or an IOException each emit an AdInfo whose valid
   * flag is false, not an error; other exceptions, such as a malformed body, reach onError through
   * create.
   */
  public static Observable<AdInfo> requestAd(String adUrl) {
    return Observable.create(emitter -> {

      OkHttpClient client = new OkHttpClient();

      Request request = new Request.Builder()
        .addHeader("osType", "android")
        .url(adUrl)
        .build();

      AdInfo ad = new AdInfo();
      try {
        Response response = client.newCall(request).execute();
        ResponseBody responseBody = response.body();
        if (response.code() == 200 && responseBody != null) {
           String body = responseBody.string();
          JSONObject json = new JSONObject(body);
          // optInt yields 0 when code is absent, so such replies take the invalid branch.
          int code = json.optInt("code");
          if (code == 200) {
            // success
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
              ad.setValid(true);
              // The opt getters give 0 or an empty string for missing keys, so a data object
              // without an image still counts as valid and AdsView then just skips loading.
              ad.setAppId(data.optInt("app"));
              ad.setImageUrl(data.optString("image"));
              ad.setClickUrl(data.optString("clickUrl"));
              ad.setImpUrl(data.optString("impUrl"));
              ad.setLandingUrl(data.optString("landingUrl"));
            }
            emitter.onNext(ad);

          } else {
            emitter.onNext(ad);
          }
        }else emitter.onNext(ad);
      } catch (IOException e) {
        e.printStackTrace();
        emitter.onNext(ad);
      }

    });

  }
}
