/*
 * Adds a repository and an alias for the presenter to LoadingModel; the constructor builds the
 * repository through the abstract factory method.
 */
package app.model;

import android.app.Application;

import com.zenlanex.rtbmvplib.basic.BasePresenter;

import org.jetbrains.annotations.NotNull;

public abstract class RepositoryModel<T extends BasePresenter,F extends DataStore> extends LoadingModel<T> {

    public F repository;
    /** The presenter, under the name the main page's model uses. */
    public T api;

    public RepositoryModel(@NotNull Application application) {
        super(application);
        // This call runs inside the superclass constructor, before the subclass's field
        // initializers run, so createRepository must not depend on fields declared in the
        // subclass.
        repository=createRepository();
        api = presenter;
    }

    public abstract F createRepository();

}
