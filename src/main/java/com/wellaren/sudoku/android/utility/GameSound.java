/*
 * Keeps one SoundPool for the whole process, with the button-click and level-complete sounds
 * loaded when it is built; callers get it through getInstance and play a sound by one of the index
 * constants.
 */
package com.wellaren.sudoku.android.utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.wellaren.sudoku.android.R;

/**
 * Plays the game's short sounds through the platform's SoundPool; all are loaded once, up front.
 */
public class GameSound {
    /**
     * These index mSoundIds, so they must follow the load order below.
     */
    public static final int buttonClick = 0;
    public static final int LevelComplete = 1;

    private static GameSound mGameSound;
    final SoundPool mSoundPool;
    private final int[] mSoundIds;

    private GameSound(Context context) {
        mSoundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        mSoundIds = new int[]{mSoundPool.load(context, R.raw.buttonclick, 1),
                mSoundPool.load(context, R.raw.levelcomplete, 1)};
    }

    public static GameSound getInstance(Context context) {
        if (mGameSound == null) {
            mGameSound = new GameSound(context.getApplicationContext());
        }
        return mGameSound;
    }

    /**
     * Plays buttonClick or LevelComplete once.
     */
    public void sound__(int sound) {
        // Loop 0 plays once and rate 1 is normal speed; an index other than 0 or 1 throws.
        mSoundPool.play(mSoundIds[sound], 1f, 1f, 1, 0, 1f);
    }
}
