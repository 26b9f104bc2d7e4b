/*
 * Defines three pairs of contracts for album screens: a main screen, a list and a preview. In each
 * pair the view subclasses BaseView, typed by its listener, and takes the Activity and the
 * listener in its constructor. The listener interface names the user actions the view reports
 * back, several of them by int item position. The listener in turn updates the view through the
 * abstract setters and show methods.
 */
package app.album2;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;

import com.zenlanex.album.AlbumFolder;
import com.zenlanex.album.api.widget.Widget;
import com.zenlanex.rtbmvplib.basic.BasePresenter;
import com.zenlanex.album.mvp.BaseView;

import java.util.List;

/**
 * Only nested types live here; the outer class is final and declares no members of its own.
 */
public final class AlbumContracts {

    /**
     * Every listener type here also extends LifecycleOwner and BasePresenter, so an implementation must
     * satisfy both.
     */
    public interface AlbumMainListener extends LifecycleOwner, BasePresenter {

        void onBack();

        void clickCamera(View cameraWidget);

        void onFolderClick();

        void onItemSelect(int position);

        void onDone();

        void onCheckChanged(CompoundButton buttonView, int position);

    }

    /**
     * The type argument ties this view to AlbumMainListener, so BaseView receives the listener
     * passed to the constructor.
     */
    public static abstract class AlbumMainView extends BaseView<AlbumMainListener> {

        public AlbumMainView(Activity activity, AlbumMainListener listener) {
            super(activity, listener);
        }

        public abstract void setCameraVisible(boolean cameraVisible);

        public abstract void setFolderCount(int folderCount);

        public abstract void setImageCount(int imageCount);

        public abstract void setMultiSelect(boolean select);

        public abstract void setColumnCount(int columnCount);

        public abstract void applyConfiguration(Configuration newConfig);

        /**
         * Unlike the list view's setWidgetChecked, this call carries the position and multiFlag
         * along with the widget and its checked state.
         */
        public abstract void showWidgetState(Widget widget,int position,boolean checkedState,int multiFlag);

        public abstract void showFolder(AlbumFolder folder);

    }

    public interface AlbumListListener extends LifecycleOwner, BasePresenter {

        void onBack();

        void onRefresh();

        void onItemClick(int position);

        void onItemLongClick(int pos);

        void onPreview(int position);

    }

    /**
     * Data is the item type that showItems takes, while the listener's click methods still report
     * plain int positions rather than Data items.
     */
    public static abstract class AlbumListView<Data> extends BaseView<AlbumListListener> {

        public AlbumListView(Activity activity, AlbumListListener listener) {
            super(activity, listener);
        }

        public abstract void showTitle(String title);

        public abstract void showItems(List<Data> dataList);

        public abstract void setLoadingVisible(boolean loadingVisible);

        public abstract void setEmptyVisible(boolean emptyVisible);

        public abstract void setCheckable(boolean visible);

        public abstract void setWidgetChecked(Widget item,boolean checked);

        public abstract void setProgress(int progress);

        public abstract void setRefreshing(boolean refreshing);

        public abstract void showMessage(String message);

    }


    /**
     * Has the same LifecycleOwner and BasePresenter requirements as the other listeners.
     */
    public interface AlbumPreviewListener extends LifecycleOwner, BasePresenter {

        void onPreviewClick();

        void onPreviewBack();

    }

    /**
     * Its listener has only two actions, preview click and back, and no position callback; the
     * position flows the other way, through setPosition.
     */
    public static abstract class AlbumPreviewView extends BaseView<AlbumPreviewListener> {

        public AlbumPreviewView(Activity activity, AlbumPreviewListener listener) {
            super(activity, listener);
        }

        public abstract void setSelectedVisible(boolean visible);

        public abstract void setPosition(int position);

        public abstract void showWidget(Widget widget);

        public abstract void setPreviewVisible(boolean visible);

    }

}
