package com.daldelix.littlebee.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daldelix.littlebee.R;

import app.binding.PersonalTaggedItemBinding;

/**
 * One tag the user gave a task, with a mark for how the review judged it: 1 right, 2 wrong, any
 * other value (still under review) no mark.
 */
public class UserTaskTaggedView extends LinearLayout {
    private final PersonalTaggedItemBinding binding;

    public UserTaskTaggedView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        binding = PersonalTaggedItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setTag(String name) {
        binding.publishTag.setText(name);
    }

    public void setIconStatus(int taggedResult) {
        if (taggedResult == 1) {
            binding.imageTag.setImageResource(R.drawable.ic_exam_right);
            binding.imageTag.setVisibility(View.VISIBLE);
        } else if (taggedResult == 2) {
            binding.imageTag.setImageResource(R.drawable.ic_wrong_selected);
            binding.imageTag.setVisibility(View.VISIBLE);
        } else {
            binding.imageTag.setVisibility(View.GONE);
        }
    }
}
