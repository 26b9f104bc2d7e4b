/*
 * Binds the task select pop-up layout by inflating its content directly into a required parent and
 * then finding the single RecyclerView among the parent's children. The parent becomes the
 * binding's root. If the list id is absent, bind throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * 任务选择弹出视图绑定类
 * 功能：提供任务选择弹出框的布局展示，使用RecyclerView进行列表渲染
 */
public final class TaskSelectPopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /** 任务项列表RecyclerView */
    @NonNull
    public final RecyclerView itemListView;

    private TaskSelectPopBinding(@NonNull View rootView,
            @NonNull RecyclerView itemListView) {
        this.rootView = rootView;
        this.itemListView = itemListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.task_select_pop}, attaches it to {@code parent}, and binds the
     * view's children to the properties of the returned type.
     *
     * @throws NullPointerException if {@code parent} is {@code null}.
     */
    @NonNull
    public static TaskSelectPopBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", since this layout can only
        // be inflated into an existing container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.task_select_pop, parent);
        return bind(parent);
    }

    @NonNull
    public static TaskSelectPopBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, the failure path can only ever report itemListView.
            id = R.id.itemListView;
            RecyclerView itemListView = ViewBindings.findChildViewById(rootView, id);
            if (itemListView == null) {
                break missingId;
            }

            // No cast is applied, so rootView may be any View and getRoot returns it as given.
            return new TaskSelectPopBinding(rootView, itemListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
