package locationwar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldelix.littlebee.pointwar.model.ExampleTile;
import com.daldelix.littlebee.pointwar.view.MaptilesRuleActivity;
import com.daldelix.littlebee.pointwar.view.WarActivity;
import com.zenlanex.netrequest.utils.DensityUtils;
import com.zenlanex.netrequest.utils.lisenter.StatusBarUtils;

/**
 * Entries of the territory war (地盘大战): the war screen, its rules with the example tile, and the
 * height its rank lists keep.
 */
public class LocationWarUtils {

    /**
     * Opens the war of the given user; an empty id means the signed-in user.
     */
    public static void openLocationWar(Context context, String userId) {
        Intent intent = new Intent(context, WarActivity.class);
        intent.putExtra("userid", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showRules(Activity activity, ExampleTile exampleTile) {
        Intent intent = new Intent(activity, MaptilesRuleActivity.class);
        intent.putExtra("data", exampleTile);
        activity.startActivity(intent);
    }

    /**
     * A rank list fills at least the screen below the status bar, the tool bar (50dp) and the tabs
     * (44dp), so a short list still lets the page scroll its map away.
     */
    public static int getMinHeight(Context context) {
        return DensityUtils.screenHeight - StatusBarUtils.getStatusBarHeight(context) - DensityUtils.dp2px(94);
    }
}
