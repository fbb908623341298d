/*
 * Checks sounds through Robolectric's shadow of the pool, which records each resource played.
 */
package com.wellaren.sudoku.android.utility;

import static com.wellaren.sudoku.android.Steps.open;
import static com.wellaren.sudoku.android.Steps.press;
import static com.wellaren.sudoku.android.Steps.startLevels;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.wellaren.sudoku.android.Playing;
import com.wellaren.sudoku.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * A tap plays the button sound, a solved level the LevelComplete sound.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSoundTest {
    @Test
    public void tapsAndASolvedLevelPlayTheirSounds() {
        // getInstance returns the one pool the app already uses; earlier plays are cleared so that
        // only those below count.
        ShadowSoundPool sounds = shadowOf(GameSound.getInstance(RuntimeEnvironment.getApplication()).mSoundPool);
        sounds.clearPlayed();
        // Opening a level taps a cell, which plays the click sound but not the completion one.
        Playing playing = open(startLevels(), 0);
        assertTrue(sounds.wasResourcePlayed(R.raw.buttonclick));
        assertFalse(sounds.wasResourcePlayed(R.raw.levelcomplete));

        // The answer "12" solves the first level, which plays the LevelComplete sound.
        press(playing, R.id.btn1, R.id.btn2, R.id.btnEnter);
        assertTrue(sounds.wasResourcePlayed(R.raw.levelcomplete));
    }
}
