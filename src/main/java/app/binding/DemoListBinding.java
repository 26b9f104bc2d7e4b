/*
 * Wraps the demo list layout, whose root view is itself the RecyclerView, so bind does no child
 * lookup and both getRoot and the list field return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldelix.littlebee.R;

/**
 * 演示列表视图绑定类
 * 功能：提供演示内容列表的布局展示，使用RecyclerView进行列表渲染
 */
public final class DemoListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /** 演示列表RecyclerView */
    @NonNull
    public final RecyclerView list;

    private DemoListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps the parent only for layout parameters; addView attaches the
        // view when asked.
        View root = inflater.inflate(R.layout.sc_demo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemoListBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is anything other than a
        // RecyclerView; no id is checked.
        RecyclerView list = (RecyclerView) rootView;

        return new DemoListBinding((RecyclerView) rootView, list);
    }
}
