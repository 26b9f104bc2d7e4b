package app.model;

import android.app.Application;

import com.zenlanex.netrequest.http.exception.RTBRequestException;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.zenlanex.rtbmvplib.model.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 加载信息(如loading的开始或者结束、结果反馈等)统一处理
 */
public abstract class LoadingModel<T extends BasePresenter> extends BaseViewModel<T> {

    public LoadingModel(@NotNull Application application) {
        super(application);
    }

    /**
     * No-op by default. Subclasses may override it.
     */
    public void onReceive(String key, String message) {
    }

    /**
     * Every loading result from this class is dispatched under this one key.
     */
    public static final String LOADING_KEY="loading";

    /**
     * 处理结果信息
     */
    public void postLoadingError(String errorMsg , boolean loading){
        RTBRequestException exception = null;
        // The start and the end of loading both travel as an RTBRequestException. Code 1 means
        // loading (handlers show the indicator) and 0 means done (they hide it).
        if (loading) {
            exception = new RTBRequestException(1, errorMsg);
        } else {
            exception = new RTBRequestException(0, errorMsg);
        }
        dispatchError(LOADING_KEY, exception);
    }

    /**
     * Does the same as postLoadingError, with the arguments in the other order.
     */
    public void postLoadingResult(boolean loading, String message) {
        RTBRequestException exception = loading ? new RTBRequestException(1, message)
                : new RTBRequestException(0, message);
        dispatchError(LOADING_KEY,exception);
    }
}
