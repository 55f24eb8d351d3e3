/*
 * Creates the single Room database and preferences helper when the app starts, and hands both out
 * through static getters that the repositories and tests call.
 */
package app.belmeVo.com;

import android.app.Application;

import androidx.room.Room;

import app.belmeVo.com.data.db.ZalDB;
import app.belmeVo.com.data.sharedPreference.PreferencesHelper;

public class ZalApp extends Application {
    /**
     * Stays null until onCreate has run, so a getter called earlier returns null.
     */
    private static ZalDB db;
    private static PreferencesHelper preferencesHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // The ViewModels query it on the main thread.
        db = Room.databaseBuilder(this, ZalDB.class, "ZalDB").allowMainThreadQueries().build();
        preferencesHelper = new PreferencesHelper(this);
    }

    public static ZalDB getDb() {
        return db;
    }

    public static PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }
}
