package com.wellaren.sudoku.android.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

/**
 * The app's stored settings ("ismode": low-light theme, "currentlevel": zero-based index of the
 * highest unlocked level), and the scaling of sizes given for the design screen to this screen.
 */
public class GamePreference {
    // Sizes in the code are given for a design screen of this many pixels.
    private static final double DESIGN_WIDTH = 360.0;
    private static final double DESIGN_HEIGHT = 640.0;

    private static GamePreference mGamePreference;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private GamePreference(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("GamePreference", Context.MODE_PRIVATE);
    }

    /**
     * Called once by the Application before any screen starts.
     */
    public static void init(Context context) {
        mGamePreference = new GamePreference(context);
    }

    public static GamePreference getInstance() {
        return mGamePreference;
    }

    public boolean getBooleanValue(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getIntValue(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void setIntValue(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void clearAllPreferences() {
        mPreferences.edit().clear().apply();
    }

    /**
     * A width given for the design screen, in pixels of this screen.
     */
    public static int getScreenWidth(double width) {
        return (int) (width * getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /**
     * A height given for the design screen, in pixels of this screen.
     */
    public static int getScreenHeight(double height) {
        return (int) (height * getDisplayMetrics().heightPixels / DESIGN_HEIGHT);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return mGamePreference.mContext.getResources().getDisplayMetrics();
    }
}
