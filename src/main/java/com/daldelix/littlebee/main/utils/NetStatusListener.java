/*
 * Callback contract for network status changes and error messages.
 */
package com.daldelix.littlebee.main.utils;

import com.daldelix.littlebee.app.model.NetStatus;

public interface NetStatusListener {


    //网路状态变更
    void onNetStatusChanged(NetStatus status);

    //异常状态
    void onError(String errorMsg);
}
