package com.wellaren.libhaitapangolinutisdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad library's own preferences, opened once under the name given to the first getInstance.
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil mInstance;
    final SharedPreferences mSharedPreferences;

    private SharedPreferencesUtil(Context context, String name) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        if (mInstance == null) {
            mInstance = new SharedPreferencesUtil(context.getApplicationContext(), name);
        }
        return mInstance;
    }
}
