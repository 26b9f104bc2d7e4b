package com.daldelix.littlebee.module.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zenlanex.rtbmvplib.model.BaseViewModel;

import app.basic.BasicPresenter;

/**
 * View model of the street-view page; the panorama view loads its pictures itself, so it holds
 * nothing of its own.
 */
public class MapPanoramaViewModel extends BaseViewModel<BasicPresenter> {

    public MapPanoramaViewModel(@NonNull Application application) {
        super(application);
    }
}
