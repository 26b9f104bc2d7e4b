package model;

import java.io.Serializable;

/**
 * One lab of the exam room (bee_lab/list): passing its exam qualifies the user for its tasks.
 */
public class ExamItem implements Serializable {
    private String id;
    private String title;
    private String desc;
    private boolean passed;
    private int question_count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isPassed() {
        return passed;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }
}
