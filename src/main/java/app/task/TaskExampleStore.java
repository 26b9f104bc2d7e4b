/*
 * Parses JSON arrays of location examples or reason examples into local tables through
 * TaskExampleDbKt, and keeps an in-memory list of the parsed names for getList. parseJson picks
 * the parser by class token. Each parser clears the matching tables, then for each array element
 * saves the name and its right_example and wrong_example entries, with true for right and false
 * for wrong. Both parsers replace the same locations field, so getList returns whichever list was
 * parsed last. queryExamples reads the saved values back by name.
 */
package app.task;

import com.daldelix.littlebee.beetask.model.entity.TaskExampleLocationEntity;
import com.daldelix.littlebee.beetask.model.entity.TaskExmapleEntity;
import com.daldelix.littlebee.beetask.model.request.TaskExamples;
import com.daldelix.littlebee.beetask.model.request.TaskReasonRequest;
import com.daldelix.littlebee.beetask.utils.TaskExampleDbKt;

import app.model.DataStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskExampleStore extends DataStore {

    /**
     * Shared by both parsers and rebuilt by each; reasons are stored here as location entities
     * with only the name set. It stays null until a parse runs.
     */
    private List<TaskExampleLocationEntity> locations;

    @Override
    public <D> D get(Class<D> clazz) {
        return null;
    }

    private void parseExamples(String json) {

        try {
            // The list is replaced before the string is parsed, so malformed JSON leaves getList
            // returning an empty list rather than the previous one.
            locations = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(json);

            // Clearing happens only after the top-level array parses, so a malformed string leaves
            // the stored rows untouched.
            TaskExampleDbKt.clearLocations();
            TaskExampleDbKt.deleteLocationValues();

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.optJSONObject(i);

                String location_icon = object.optString("location_icon");
                String location_name = object.optString("location_name");

                TaskExampleLocationEntity taskExampleLocationEntity = new TaskExampleLocationEntity();
                taskExampleLocationEntity.setLocationIcon(location_icon);
                taskExampleLocationEntity.setLocationName(location_name);
                // Example values below are saved under location_name, not under the element's
                // index, so they are linked to this row by name alone.
                TaskExampleDbKt.saveLocation(location_name, location_icon);
                locations.add(taskExampleLocationEntity);

                JSONArray arrayRight = object.optJSONArray("right_example");
                // optJSONArray returns null when the key is missing or is not an array, and such
                // elements save no values.
                if (arrayRight != null && arrayRight.length() > 0) {

                    for (int j = 0; j < arrayRight.length(); j++) {
                        JSONObject jsonObjectRight = arrayRight.optJSONObject(j);
                        String addr = jsonObjectRight.optString("addr");
                        String desc = jsonObjectRight.optString("desc");

                        // true marks a right example and the wrong loop passes false;
                        // queryExamples hands its isright flag to the lookup unchanged.
                        TaskExampleDbKt.saveLocationValue(location_name, addr, desc, true);
                    }
                }

                JSONArray arrayWrong = object.optJSONArray("wrong_example");
                if (arrayWrong != null && arrayWrong.length() > 0) {

                    for (int j = 0; j < arrayWrong.length(); j++) {

                        JSONObject jsonObjectWrong = arrayWrong.optJSONObject(j);
                        String addr = jsonObjectWrong.optString("addr");
                        String desc = jsonObjectWrong.optString("desc");

                        TaskExampleDbKt.saveLocationValue(location_name, addr, desc, false);
                    }
                }

            }

        } catch (JSONException e) {
            // JSON errors are only logged; the method returns normally and the caller sees only
            // the resulting list contents.
            e.printStackTrace();
        }
    }

    /**
     * Mirrors parseExamples with reason tables and no icon field.
     */
    private void parseReasons(String json){

        try {

            JSONArray jsonArray = new JSONArray(json);

            TaskExampleDbKt.clearReasons();
            TaskExampleDbKt.deleteReasonValues();

            // Unlike parseExamples, the list is replaced only after parsing and clearing succeed,
            // so malformed JSON keeps the previous list.
            locations = new ArrayList<>();

            if(jsonArray.length()>0) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.optJSONObject(i);
                    String reason_name = object.optString("reason_name");

                    // Reusing the location entity type means
                    // getList(TaskExampleLocationEntity.class) returns reason names after
                    // parseReasons.
                    TaskExampleLocationEntity taskExampleReasonEntity = new TaskExampleLocationEntity();
                    taskExampleReasonEntity.setLocationName(reason_name);
                    locations.add(taskExampleReasonEntity);

                    TaskExampleDbKt.saveReason(reason_name);

                    JSONArray arrayRight = object.optJSONArray("right_example");
                    if (arrayRight != null && arrayRight.length() > 0) {

                        for (int j = 0; j < arrayRight.length(); j++) {
                            JSONObject jsonObjectRight = arrayRight.optJSONObject(j);
                            String addr = jsonObjectRight.optString("addr");
                            String desc = jsonObjectRight.optString("desc");
                            TaskExampleDbKt.saveReasonValue(reason_name, addr, desc, true);
                        }
                    }

                    JSONArray arrayWrong = object.optJSONArray("wrong_example");
                    if (arrayWrong != null && arrayWrong.length() > 0) {

                        for (int j = 0; j < arrayWrong.length(); j++) {

                            JSONObject jsonObjectWrong = arrayWrong.optJSONObject(j);
                            String addr = jsonObjectWrong.optString("addr");
                            String desc = jsonObjectWrong.optString("desc");

                            TaskExampleDbKt.saveReasonValue(reason_name, addr, desc, false);
                        }

                    }
                }
            }
        }
        catch (JSONException e) {
            // As in parseExamples, the error is logged and execution continues.
            e.printStackTrace();
        }
    }

    @Override
    public <D> List<D> getList(Class<D> clazz) {

        // Only this class token matches and any other returns null; the unchecked cast returns the
        // field itself, which a later parse swaps for a new list.
        if(clazz == TaskExampleLocationEntity.class) {
            return (List<D>)locations;
        }

        return null;
    }

    @Override
    public <D> void cacheJson(String jsonStr, Class<D> clazz) {
    }

    @Override
    public <D> void parseJson(String jsonStr, Class<D> clazz) {
        // The two checks are independent and compare by identity; a token matching neither class
        // does nothing.
        if(clazz== TaskExamples.class) {
            parseExamples(jsonStr);
        }
        if(clazz==TaskReasonRequest.class){
            parseReasons(jsonStr);
        }
    }

    public List<TaskExmapleEntity> queryExamples(boolean isright,String name,boolean type){
        // When type is true the lookup reads location values, and when it is false it reads reason
        // values; isright and name are passed through unchanged.
        return type?TaskExampleDbKt.getLocationValues(isright,name):TaskExampleDbKt.getReasonValues(isright,name);
    }
}
