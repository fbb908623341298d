package com.wellaren.sudoku.android;

import android.app.Application;

import com.wellaren.sudoku.android.utility.GameData;
import com.wellaren.sudoku.android.utility.GamePreference;

/**
 * The app's start: sets up the stored settings, the level data and the screen size before any
 * screen opens.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GamePreference.init(this);
        GameData.init(this);
    }
}
