package lab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.daldelix.littlebee.app.util.NavigationUtils;
import com.daldelix.littlebee.examroom.view.acitvity.ExamInfoActivity;
import com.daldelix.littlebee.examroom.view.acitvity.ExamListActivity;

/**
 * Entries of the lab (实验室), where users study and take the exam that tagging, photographing
 * and exchanging need.
 */
public class LabUtils {

    /**
     * The lab: its list of exams with their rules, and the exam button.
     */
    public static void openLab(Context context) {
        Intent intent = new Intent(context, ExamListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Studying happens in the lab.
     */
    public static void startStudy(Activity activity) {
        openLab(activity);
    }

    /**
     * Back to the lab from a page that needs the exam passed.
     */
    public static void backToLab(Activity activity) {
        openLab(activity);
    }

    public static void startExam(Activity activity) {
        activity.startActivity(new Intent(activity, ExamInfoActivity.class));
    }

    /**
     * The rules of the app's tasks.
     */
    public static void openRuleDesc(Context context) {
        NavigationUtils.openHelpPage(context);
    }

    /**
     * Tells the user how the exam went; the server has already stored a pass.
     */
    public static void notifyResult(Activity activity, boolean passed) {
        Toast.makeText(activity, passed ? "恭喜出师，考试通过！" : "考试未通过，请回实验室再学习后重考", Toast.LENGTH_LONG).show();
    }
}
