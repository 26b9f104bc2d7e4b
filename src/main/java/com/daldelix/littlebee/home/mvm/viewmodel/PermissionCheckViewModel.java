/*
 * Builds the rows for a permission-check screen and publishes that screen's title. loadPermissions
 * joins three parallel arrays by index into PermissionCheckEntity rows and marks the final row;
 * postTitle wraps a text and a color into titleLiveData.
 */
package com.daldelix.littlebee.home.mvm.viewmodel;

import android.Manifest;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.daldelix.littlebee.home.model.entity.PermissionCheckEntity;
import com.daldelix.littlebee.home.model.entity.PermissionCheckTitle;

import java.util.ArrayList;
import java.util.List;

import app.model.LoadingModel;
import app.basic.BasicPresenter;

/**
 * @类名: PermissionCheckViewModel
 */
public class PermissionCheckViewModel extends LoadingModel<BasicPresenter> {

    /**
     * postValue lets postTitle run from any thread; observers receive only the latest title.
     */
    public MutableLiveData<PermissionCheckTitle> titleLiveData = new MutableLiveData<>();

    /**
     * Rebuilt from scratch by each loadPermissions call.
     */
    public List<PermissionCheckEntity> permissionChecks = new ArrayList<>();

    /**
     * One index reads this array, permissionDescs and permissionSets, so all three must keep the
     * same length and order.
     */
    private String[] permissionNames = {"网络信息（电话）授权检测",
            "网络授权检测",
            "WiFi开关检测",
            "存储授权检测",
            "精确位置授权检测",
            "相机授权检测"};

    private String[] permissionDescs = {"无法拍摄广告牌、WiFi汇报，金币兑换",
            "无法拍摄广告牌、WiFi汇报、金币兑换",
            "无法拍摄广告牌、WiFi汇报、金币兑换",
            "无法拍摄广告牌、更换头像",
            "无法拍摄广告牌、WiFi汇报、金币兑换",
            "无法拍摄广告牌"};

    /**
     * A row can cover several Android permissions; the storage row, for example, holds both read
     * and write.
     */
    private String[][] permissionSets = {{Manifest.permission.READ_PHONE_STATE},
            {Manifest.permission.ACCESS_NETWORK_STATE},
            {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE},
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            {Manifest.permission.CAMERA}};

    /**
     * Cleared together with permissionChecks on every load.
     */
    public List<Boolean> permissionFlags = new ArrayList<>();

    public PermissionCheckViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPermissions() {
        permissionChecks.clear();
        permissionFlags.clear();
        for (int i = 0; i < permissionNames.length; i++) {
            PermissionCheckEntity permissionCheckEntity = new PermissionCheckEntity();
            permissionCheckEntity.name = permissionNames[i];
            permissionCheckEntity.errorDesc = permissionDescs[i];
            permissionCheckEntity.permissionSet = permissionSets[i];
            // With six names, exactly one row, the camera check, gets isLast true.
            if (i == permissionNames.length - 1) {
                permissionCheckEntity.isLast = true;
            } else {
                permissionCheckEntity.isLast = false;
            }
            permissionChecks.add(permissionCheckEntity);
        }
    }

    public void postTitle(String title, int color) {
        PermissionCheckTitle permissionCheckTitle = new PermissionCheckTitle();
        permissionCheckTitle.title = title;
        permissionCheckTitle.color = color;
        titleLiveData.postValue(permissionCheckTitle);
    }
}
