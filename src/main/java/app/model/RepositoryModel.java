package app.model;

import android.app.Application;

import com.zenlanex.rtbmvplib.basic.BasePresenter;

import nullness.NotNull;

public abstract class RepositoryModel<T extends BasePresenter,F extends DataStore> extends LoadingModel<T> {

    public F repository;

    public RepositoryModel(@NotNull Application application) {
        super(application);
        // This runs during construction, before subclass field initializers, so implementations
        // must not rely on subclass fields.
        repository=createRepository();
    }

    public abstract F createRepository();

}
