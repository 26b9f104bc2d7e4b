package com.daldelix.littlebee.examroom.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * Scrolls one exam question (its title, options and answer) inside the question list.
 */
public class ExamNestScrollView extends NestedScrollView {

    public ExamNestScrollView(@NonNull Context context) {
        super(context);
    }

    public ExamNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
