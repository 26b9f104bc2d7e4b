package com.daldelix.littlebee.examroom.model.request;

import app.request.ApiUrl;
import app.request.Param;

/**
 * The questions of one lab's exam, without their answers; an empty lab gives every lab's.
 */
@ApiUrl(url = "bee_lab/questions")
public class ExamQuestions {
    private final String lab;

    public ExamQuestions(String lab) {
        this.lab = lab;
    }

    @Param(key = "lab")
    public String getLab() {
        return lab;
    }
}
