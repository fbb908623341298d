package com.wellaren.sudoku.android.utility;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.Scanner;

/**
 * The level data and the screen width, loaded once by the Application.
 */
public class GameData {
    private static GameData mGameData;

    /**
     * One object per level: "levelImage", "levelHint" and "levelSolution" name drawables, and
     * "answer" holds the digits that solve it.
     */
    public JSONArray mLevelData;
    public int gameWidth;

    public static GameData getInstance() {
        return mGameData;
    }

    /**
     * Reads the level data shipped in the app's assets and measures the screen.
     */
    public static void init(Context context) {
        mGameData = new GameData();
        try (Scanner scanner = new Scanner(context.getAssets().open("leveldata.json"), "UTF-8")) {
            mGameData.mLevelData = new JSONArray(scanner.useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The level data cannot be read", e);
        }
        mGameData.gameWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
