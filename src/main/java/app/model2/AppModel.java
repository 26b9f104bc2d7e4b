/*
 * ViewModel bound to BasicPresenter that only forwards the Application to BaseViewModel; it adds
 * no state or behaviour.
 */
package app.model2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.basic.BasicPresenter;
import com.zenlanex.rtbmvplib.model.BaseViewModel;

public class AppModel extends BaseViewModel<BasicPresenter> {
    public AppModel(@NonNull Application application) {
        super(application);
    }
}
