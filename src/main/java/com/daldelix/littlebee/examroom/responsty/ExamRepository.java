package com.daldelix.littlebee.examroom.responsty;

import com.daldelix.littlebee.app.model.ReqeustData;
import com.daldelix.littlebee.examroom.model.request.ExamAnswer;
import com.daldelix.littlebee.examroom.model.request.ExamQuestions;
import com.daldelix.littlebee.examroom.model.request.LabList;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

/**
 * Requests of the exam room: the labs, a lab's questions, and the answers, which the server marks.
 */
public class ExamRepository extends BasePresenter {

    public void loadLabs(ResponseCallback<ReqeustData> callback) {
        request(2, new LabList(), callback);
    }

    public void loadQuestions(String lab, ResponseCallback<ReqeustData> callback) {
        request(2, new ExamQuestions(lab), callback);
    }

    public void submitAnswers(ExamAnswer answer, ResponseCallback<ReqeustData> callback) {
        request(2, answer, callback);
    }
}
