package notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldelix.littlebee.push.activity.PushMessageListActivity;

/**
 * Entry of the message centre.
 */
public class NoticeUtils {

    public static void openNotice(Context context) {
        Intent intent = new Intent(context, PushMessageListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
