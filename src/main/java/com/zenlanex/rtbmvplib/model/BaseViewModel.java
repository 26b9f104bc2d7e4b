/*
 * AndroidViewModel base holding a presenter of type RP and the view's RequestCallback. attach()
 * hands the lifecycle owner to the presenter, so it belongs before any presenter request. Until
 * attach() is called, callback is null and every error call is silently dropped.
 */
package com.zenlanex.rtbmvplib.model;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.callback.RequestCallback;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.zenlanex.rtbmvplib.basic.GenericUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseViewModel<RP extends BasePresenter> extends AndroidViewModel {
    public RP presenter;
    protected RequestCallback callback;
    protected LifecycleOwner lifecycleOwner;

    public BaseViewModel(@NonNull @NotNull Application application) {
        super(application);
        // The object GenericUtils returns for type argument 0 is cast to RP without a check.
        presenter = (RP) GenericUtils.getGenericClass(this, 0);
    }

    public void attach(LifecycleOwner lifecycleOwner, RequestCallback callback) {
        this.lifecycleOwner = lifecycleOwner;
        presenter.setLifecycleOwner(lifecycleOwner);
        this.callback = callback;
    }

    /**
     * Reports with the fixed tag "error"; dispatchError lets callers choose the tag.
     */
    public void onError2(RTBRequestException msg) {
        if (callback != null)
            callback.onError("error", msg);

    }

    public void postError(RTBRequestException msg) {
        onError2(msg);
    }

    public Context getContext() {
        return getApplication();
    }

    public RP getPresenterOf() {
        return presenter;
    }

    public void dispatchError(String tag, RTBRequestException msg) {
        if (callback != null)
            callback.onError(tag, msg);
    }
}
