package lab;

import model.ExamItem;

/**
 * The lab whose exam is taken next: the one whose rules the user read last, or, before any, the
 * first lab the exam room lists. getLabTitle and getQuestionCount fill the must-read notice of
 * the exam.
 */
public class LabInfo {
    private static ExamItem lab;
    private static int questionCount;

    public static void setLab(ExamItem item) {
        lab = item;
    }

    /**
     * Empty when no lab was chosen.
     */
    public static String labId() {
        return lab == null ? "" : lab.getId();
    }

    public static void setQuestionCount(int count) {
        questionCount = count;
    }

    /**
     * The lab's title.
     */
    public static String getLabTitle() {
        return lab == null ? "出师考试" : lab.getTitle();
    }

    /**
     * The number of questions of the exam.
     */
    public static String getQuestionCount() {
        return String.valueOf(questionCount);
    }
}
