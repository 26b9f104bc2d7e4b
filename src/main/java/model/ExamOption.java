package model;

import java.io.Serializable;

/**
 * One answer option of an exam question.
 */
public class ExamOption implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
