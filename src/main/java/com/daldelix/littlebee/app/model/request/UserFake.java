package com.daldelix.littlebee.app.model.request;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldelix.littlebee.app.util.DeviceUtils;

import java.util.List;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Reports the apps installed on the device, as a JSON list of name and package.
 */
@ApiUrl(url = "/device/app_list")
public class UserFake {
    private List<DeviceUtils.AppInfo> appInfos;

    public void setAppInfos(List<DeviceUtils.AppInfo> appInfos) {
        this.appInfos = appInfos;
    }

    @Param(key = "app_infos")
    public String getAppInfos() {
        JSONArray array = new JSONArray();
        if (appInfos != null) {
            for (DeviceUtils.AppInfo info : appInfos) {
                JSONObject item = new JSONObject();
                item.put("name", info.getName());
                item.put("package_name", info.getPackageName());
                array.add(item);
            }
        }
        return array.toJSONString();
    }
}
