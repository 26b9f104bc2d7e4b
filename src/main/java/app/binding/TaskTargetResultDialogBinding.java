/*
 * Binds the task_target_result_dialog layout, a FrameLayout root holding a button image, a
 * TaskResultView, a TaskDisputView, two text views and a line view. inflate builds the tree and
 * calls bind, which resolves the six children by ID in the order declared and stops with
 * NullPointerException at the first missing one. Callers reach the custom views directly through
 * the public fields, so the layout IDs only matter inside bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daldelix.littlebee.R;
import com.daldelix.littlebee.beetask.view.widget.TaskDisputView;
import com.daldelix.littlebee.beetask.view.widget.TaskResultView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once.
 */
public final class TaskTargetResultDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView danmuButton;
    @NonNull
    public final TaskResultView taskResult;
    @NonNull
    public final TaskDisputView dispute;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatTextView targetTitle;
    @NonNull
    public final View line;

    private TaskTargetResultDialogBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView danmuButton,
            @NonNull TaskResultView taskResult,
            @NonNull TaskDisputView dispute,
            @NonNull AppCompatTextView rightText,
            @NonNull AppCompatTextView targetTitle,
            @NonNull View line) {
        this.rootView = rootView;
        this.danmuButton = danmuButton;
        this.taskResult = taskResult;
        this.dispute = dispute;
        this.rightText = rightText;
        this.targetTitle = targetTitle;
        this.line = line;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskTargetResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskTargetResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while attaching waits for the check below; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.task_target_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TaskTargetResultDialogBinding bind(@NonNull View rootView) {
        // Each check reassigns id before the lookup so getResourceName in the message always names
        // the view that was just missed.
        int id = R.id.iv_danmu_button;
        AppCompatImageView danmuButton = ViewBindings.findChildViewById(rootView, id);
        if (danmuButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // TaskResultView and TaskDisputView are custom types; the inferred generic cast throws
        // ClassCastException if the view under the ID is a different class.
        id = R.id.task_result;
        TaskResultView taskResult = ViewBindings.findChildViewById(rootView, id);
        if (taskResult == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_dispute;
        TaskDisputView dispute = ViewBindings.findChildViewById(rootView, id);
        if (dispute == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_right_text;
        AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
        if (rightText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_target_title;
        AppCompatTextView targetTitle = ViewBindings.findChildViewById(rootView, id);
        if (targetTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // line is typed as plain View, so any view class under view_line is accepted.
        id = R.id.view_line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast runs last; a root that is not a FrameLayout fails with ClassCastException
        // only after all children are found.
        return new TaskTargetResultDialogBinding((FrameLayout) rootView,
                danmuButton,
                taskResult,
                dispute,
                rightText,
                targetTitle,
                line);
    }
}
