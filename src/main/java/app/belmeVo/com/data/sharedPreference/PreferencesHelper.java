/*
 * Keeps the signed-in account in a private SharedPreferences file as three strings. Each getter
 * returns null until saveAccount has run.
 */
package app.belmeVo.com.data.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("ZalPreferences", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return preferences.getString("userName", null);
    }

    public String getPassword() {
        return preferences.getString("password", null);
    }

    public String getUrl() {
        return preferences.getString("url", null);
    }

    public void saveAccount(String userName, String password, String url) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new account.
        preferences.edit().putString("userName", userName).putString("password", password).putString("url", url).apply();
    }
}
