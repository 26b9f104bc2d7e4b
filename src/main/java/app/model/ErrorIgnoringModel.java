/*
 * A view model typed with BasicPresenter whose dispatchError override has an empty body, so every
 * error key and RTBRequestException passed to it goes no further.
 */
package app.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.rtbmvplib.model.BaseViewModel;

import app.basic.BasicPresenter;

/**
 * 无论结果成功或者失败，均不展示异常提示
 */
public class ErrorIgnoringModel extends BaseViewModel<BasicPresenter> {

    public ErrorIgnoringModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void dispatchError(@NonNull String key, @NonNull RTBRequestException e) {
    }
}
