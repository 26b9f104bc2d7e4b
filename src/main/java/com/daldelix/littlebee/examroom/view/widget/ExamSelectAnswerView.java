package com.daldelix.littlebee.examroom.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.ExamAnswerBinding;

/**
 * Under a question once it is answered: the option the user gave. The server marks the answers
 * when the exam is handed in, so no right answer is shown here.
 */
public class ExamSelectAnswerView extends LinearLayout {
    private final ExamAnswerBinding binding;

    public ExamSelectAnswerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = ExamAnswerBinding.inflateInto(LayoutInflater.from(context), this);
    }

    /**
     * answerType 0 names the option by its id; other types only say the question is answered.
     */
    public void setAnswer(String optionId, int answerType) {
        binding.disTagText.setText("你的答案");
        binding.answerIndexText.setText(optionId == null ? "" : optionId.toUpperCase());
        binding.answerDescText.setText(optionId == null ? "未作答" : answerType == 0 ? "已选择" : "已作答");
    }
}
