/*
 * Runs a single data load by passing a new LocationPriceRequest to the inherited request method
 * with the caller's callback.
 */
package com.daldelix.littlebee.home.mvm.resposty;

import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.daldelix.littlebee.app.model.ReqeustData;

import com.zenlanex.netrequest.callback.ResponseCallback;
import app.request2.LocationPriceRequest;

public class HomeRepository extends BasePresenter {

    public void loadData(ResponseCallback<ReqeustData> back) {
        request(2, new LocationPriceRequest(), back);
    }
}
