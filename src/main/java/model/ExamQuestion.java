package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One exam question of a lab, and the options the user picked. A single-choice question keeps one
 * pick; a multiple-choice one toggles each option it is given.
 */
public class ExamQuestion {
    private String id;
    private String lab;
    private int type;
    private int answerType;
    private boolean multiple;
    private String title;
    private int imageRes;
    private String imageNotice;
    private List<ExamOption> options = new ArrayList<>();
    private final List<ExamOption> selectedOptions = new ArrayList<>();

    /**
     * The last option picked and still selected, or null.
     */
    public ExamOption getSelectedOption() {
        return selectedOptions.isEmpty() ? null : selectedOptions.get(selectedOptions.size() - 1);
    }

    public List<ExamOption> getSelectedOptions() {
        return selectedOptions;
    }

    public void selectOption(ExamOption option) {
        if (!multiple) {
            selectedOptions.clear();
            selectedOptions.add(option);
        } else if (!selectedOptions.remove(option)) {
            selectedOptions.add(option);
        }
    }

    public String getId() {
        return id;
    }

    public String getLab() {
        return lab;
    }

    public int getType() {
        return type;
    }

    public int getAnswerType() {
        return answerType;
    }

    public boolean getMultiple() {
        return multiple;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getImageNotice() {
        return imageNotice;
    }

    public List<ExamOption> getOptions() {
        return options;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImageNotice(String imageNotice) {
        this.imageNotice = imageNotice;
    }

    public void setOptions(List<ExamOption> options) {
        this.options = options;
    }
}
