package com.daldelix.littlebee.examroom.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import app.binding.ExamTitleViewBinding;

/**
 * The head of an exam question: its title, an optional picture with a note under it, and the type
 * tag for the questions that show it.
 */
public class ExamTitleView extends LinearLayout {
    private final ExamTitleViewBinding binding;

    public ExamTitleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = ExamTitleViewBinding.inflate(LayoutInflater.from(context), this);
        binding.ivExamTag.setVisibility(GONE);
        binding.ivTitleImage.setVisibility(GONE);
        binding.tvPhotoLocation.setVisibility(GONE);
    }

    public void showTypeTag() {
        binding.ivExamTag.setVisibility(VISIBLE);
    }

    public void setTitleStr(String title) {
        binding.tvExamTitle.setText(title);
    }

    /**
     * 0 means the question has no picture.
     */
    public void setImageResource(int res) {
        if (res != 0) {
            binding.ivTitleImage.setImageResource(res);
        }
        binding.ivTitleImage.setVisibility(res != 0 ? VISIBLE : GONE);
    }

    public void setImageNotice(String notice) {
        binding.tvPhotoLocation.setText(notice);
        binding.tvPhotoLocation.setVisibility(ZeroPadUtils.isNotEmpty(notice) ? View.VISIBLE : View.GONE);
    }
}
