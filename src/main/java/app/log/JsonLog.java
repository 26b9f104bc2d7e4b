/*
 * Logs a header and then a message at debug level, one log call per line with a box border prefix.
 * The message is pretty-printed with a four-space indent when it parses as a JSON object or array.
 */
package app.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {

    public static void printJson(String tag, String msg, String headString) {
        String message;

        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            // Text that starts like JSON but fails to parse is logged unchanged.
            message = msg;
        }
        LogBoxControl.setBoxEnabled(tag, true);
        message = headString + LogConstants.LINE_SEPARATOR + message;
        String[] lines = message.split(LogConstants.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        LogBoxControl.setBoxEnabled(tag, false);
    }
}
