/*
 * Lazily created singleton that reads and writes one string under the key appkey in shared
 * preferences.
 */
package app.device;

import android.content.SharedPreferences;

public final class AppKeyStore {

   public static AppKeyStore instance;

   /**
    * Must be assigned before setAppKey or getAppKey runs, because both dereference it.
    */
   public static SharedPreferences prefs;

   public static AppKeyStore getInstance(){
      if (instance == null) {
         instance = new AppKeyStore();
      }
      return instance;
   }

   public final void setAppKey(String value) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("appkey", value);
      editor.apply();
   }

   public final String getAppKey() {
      return prefs.getString("appkey", "");
   }
}
