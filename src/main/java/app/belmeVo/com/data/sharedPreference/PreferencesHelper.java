package app.belmeVo.com.data.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private static final String USER_NAME = "userName", PASSWORD = "password", URL = "url";
    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("ZalPreferences", Context.MODE_PRIVATE);
    }

    public String getUserName() {
        return preferences.getString(USER_NAME, null);
    }

    public String getPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public String getUrl() {
        return preferences.getString(URL, null);
    }

    /** Saves the account of a good sign-in; url is the server's http://host:port. */
    public void saveAccount(String userName, String password, String url) {
        preferences.edit().putString(USER_NAME, userName).putString(PASSWORD, password).putString(URL, url).apply();
    }
}
