package com.daldelix.littlebee.home.mvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zenlanex.rtbmvplib.model.BaseViewModel;
import com.daldelix.littlebee.home.model.entity.CameraResult;

import app.basic.BasicPresenter;

/**
 * 拍照页（CameraViewActivity 与其 CameraFragment 共用，按 Activity 取得）：
 * 相机拍下的照片，以及定位是否就绪（就绪前快门不可用、显示加载）。
 */
public class CameraViewModel extends BaseViewModel<BasicPresenter> {
    private final MutableLiveData<CameraResult> cameraResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> locationReady = new MutableLiveData<>();

    public CameraViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CameraResult> cameraResult() {
        return cameraResult;
    }

    public MutableLiveData<CameraResult> getCameraResult() {
        return cameraResult;
    }

    public MutableLiveData<Boolean> locationReady() {
        return locationReady;
    }

    /**
     * true：定位已就绪，可以拍照
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return locationReady;
    }
}
