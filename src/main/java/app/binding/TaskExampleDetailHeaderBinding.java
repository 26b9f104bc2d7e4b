/*
 * Binds the task example detail header, a layout whose content is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate adds that content to the
 * parent and then calls bind on the parent itself, so getRoot returns that parent. bind looks up
 * nine children in a fixed order: the header list, four images, two linear layouts and two texts.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldelix.littlebee.R;

/**
 * 任务举例详情头部视图绑定类
 * 功能：提供任务举例详情界面的头部布局展示，包括正确/错误选择和头部列表
 */
public final class TaskExampleDetailHeaderBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the caller's parent, not a view
     * created by the layout.
     */
    @NonNull
    private final View rootView;

    /** 头部列表RecyclerView */
    @NonNull
    public final RecyclerView headerList;

    /** 正确图标 */
    @NonNull
    public final ImageView ivRight;

    /** 正确选择标识图标 */
    @NonNull
    public final ImageView ivRightSelectTag;

    /** 错误图标 */
    @NonNull
    public final ImageView ivWrong;

    /** 错误选择标识图标 */
    @NonNull
    public final ImageView ivWrongSelect;

    /** 正确选择布局 */
    @NonNull
    public final LinearLayout llRight;

    /** 错误选择布局 */
    @NonNull
    public final LinearLayout llWrong;

    /** 正确文本 */
    @NonNull
    public final TextView tvRight;

    /** 错误文本 */
    @NonNull
    public final TextView tvWrong;

    private TaskExampleDetailHeaderBinding(@NonNull View rootView,
            @NonNull RecyclerView headerList,
            @NonNull ImageView ivRight,
            @NonNull ImageView ivRightSelectTag,
            @NonNull ImageView ivWrong,
            @NonNull ImageView ivWrongSelect,
            @NonNull LinearLayout llRight,
            @NonNull LinearLayout llWrong,
            @NonNull TextView tvRight,
            @NonNull TextView tvWrong) {
        this.rootView = rootView;
        this.headerList = headerList;
        this.ivRight = ivRight;
        this.ivRightSelectTag = ivRightSelectTag;
        this.ivWrong = ivWrong;
        this.ivWrongSelect = ivWrongSelect;
        this.llRight = llRight;
        this.llWrong = llWrong;
        this.tvRight = tvRight;
        this.tvWrong = tvWrong;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates {@code R.layout.task_example_detail_header}, attaches it to {@code parent}, and binds
     * the view's children to the properties of the returned type.
     *
     * @throws NullPointerException if {@code parent} is {@code null}.
     */
    @NonNull
    public static TaskExampleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit null check makes a missing parent fail with the message "parent". Without a
        // parent, the inflated content would have nowhere to go and bind(parent) would have no
        // view to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the layout's content to parent
        // immediately, so no separate addView call follows.
        inflater.inflate(R.layout.task_example_detail_header, parent);
        // Because bind receives the parent, the returned binding's getRoot is that parent, and the
        // required views are searched for among the parent's children.
        return bind(parent);
    }

    @NonNull
    public static TaskExampleDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Ids are tried in declaration order. If, for example, both ivWrong and tvRight were
            // absent, the error would name ivWrong, because the break happens at the first null.
            id = R.id.headerList;
            RecyclerView headerList = ViewBindings.findChildViewById(rootView, id);
            if (headerList == null) {
                break missingId;
            }

            id = R.id.ivRight;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ivRightSelectTag;
            ImageView ivRightSelectTag = ViewBindings.findChildViewById(rootView, id);
            if (ivRightSelectTag == null) {
                break missingId;
            }

            id = R.id.ivWrong;
            ImageView ivWrong = ViewBindings.findChildViewById(rootView, id);
            if (ivWrong == null) {
                break missingId;
            }

            id = R.id.ivWrongSelect;
            ImageView ivWrongSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivWrongSelect == null) {
                break missingId;
            }

            id = R.id.llRight;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.llWrong;
            LinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
            if (llWrong == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvWrong;
            TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
            if (tvWrong == null) {
                break missingId;
            }

            // rootView is passed as a plain View with no cast, so a parent of any ViewGroup type
            // can serve as the root.
            return new TaskExampleDetailHeaderBinding(rootView, headerList, ivRight, ivRightSelectTag,
                    ivWrong, ivWrongSelect, llRight, llWrong, tvRight, tvWrong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
