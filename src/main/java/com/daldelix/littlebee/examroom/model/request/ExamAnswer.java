/*
 * Builds the parameters sent to the answer endpoint named in @ApiUrl. Callers add answers one at a
 * time and set a pass flag. The two @Param getters then give the values under the keys "answers"
 * and "result".
 */
package com.daldelix.littlebee.examroom.model.request;

import com.google.gson.Gson;

import app.request.ApiUrl;
import app.request.Param;

import java.util.ArrayList;
import java.util.List;

@ApiUrl(url = "/bee_lab/answer")
public class ExamAnswer {
    private List<AnswerInfo> answerInfos;
    private boolean result = false;

    public static class AnswerInfo{
        private List<String> optionId;

        private String questionId;

        public List<String> getOpttionId() {
            return optionId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setOpttionId(List<String> optionId) {
            this.optionId = optionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }

    /**
     * The list is created lazily on the first add, so it stays null until an answer is added.
     */
    public void addAnswerInfos(AnswerInfo answerInfo){
        if(answerInfos == null){
            answerInfos = new ArrayList<>();
        }
        answerInfos.add(answerInfo);
    }

    /**
     * Gson serializes the whole list; if nothing was ever added the list is null and Gson gives
     * the text "null".
     */
    @Param(key = "answers")
    public String getAnswerInfos() {
        Gson gson = new Gson();
        return gson.toJson(answerInfos);
    }

    /**
     * Gives "notpass" until setResult(true) is called.
     */
    @Param(key = "result")
    public String isResult() {
        return result?"pass":"notpass";
    }

    public void setResult(boolean state){
        result = state;
    }
}
