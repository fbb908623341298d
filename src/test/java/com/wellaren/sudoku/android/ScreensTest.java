/*
 * Checks the low-light flag, the two Levels dialogs and immersive mode under Robolectric. Stored
 * settings are written before the first screen starts, dialogs are reached through Steps as the
 * latest shown one, and the popup methods of Levels and Playing are called directly with the
 * activity as argument.
 */
package com.wellaren.sudoku.android;

import static com.wellaren.sudoku.android.Steps.assertBackground;
import static com.wellaren.sudoku.android.Steps.cell;
import static com.wellaren.sudoku.android.Steps.open;
import static com.wellaren.sudoku.android.Steps.press;
import static com.wellaren.sudoku.android.Steps.startLevels;
import static com.wellaren.sudoku.android.Steps.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.wellaren.sudoku.android.utility.GamePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The low-light theme, the exit and clear-data dialogs, immersive full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Writes the flag into the same "GamePreference" file that the app's GamePreference reads;
     * commit completes the write before returning.
     */
    private static void setLowLight() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GamePreference", Context.MODE_PRIVATE)
                .edit().putBoolean("ismode", true).commit();
    }

    /**
     * Screen roots are expected to have a plain colour background, so both sides are compared as
     * resolved colour ints; any other background fails the cast.
     */
    private static void assertColour(int colour, View view) {
        assertEquals(view.getContext().getColor(colour), ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void lowLightReachesEveryScreenAndPopup() {
        setLowLight();
        Levels levels = startLevels();
        assertColour(R.color.lightback, levels.findViewById(R.id.frmPerent));
        // In low light the unlocked cell 0 and the locked cell 1 use different backgrounds, and
        // the cell text turns black.
        assertBackground(R.drawable.bg_shadow_drawable_light, cell(levels, 0));
        assertBackground(R.drawable.bg_shadow_drawable_lowlight, cell(levels, 1));
        assertEquals(Color.BLACK, ((TextView) cell(levels, 0)).getCurrentTextColor());

        Playing playing = open(levels, 0);
        assertColour(R.color.lowlightback, playing.findViewById(R.id.frmPerent));
        assertBackground(R.drawable.bg_shadow_drawable_mediamlight, playing.findViewById(R.id.llPlayingButton));
        assertBackground(R.drawable.bg_shadow_drawable_lowlight, playing.findViewById(R.id.btn0));
        assertEquals(Color.BLACK, ((TextView) playing.findViewById(R.id.etAnswer)).getCurrentTextColor());

        press(playing, R.id.llHint);
        // tapInPopup returns the dialog it tapped in, so this line checks the hint chooser and the
        // next line the hint picture dialog opened from it.
        assertBackground(R.drawable.bg_shadow_drawable_light, tapInPopup(R.id.btnAdHint).findViewById(R.id.llHintPopup));
        assertBackground(R.drawable.bg_shadow_drawable_lowlight, tapInPopup(R.id.tvGotIt).findViewById(R.id.llHintPopup));
        press(playing, R.id.btn1, R.id.btn2, R.id.btnEnter);
        // After the answer "12", the solved popup is the latest dialog.
        assertBackground(R.drawable.bg_shadow_drawable_light, ShadowDialog.getLatestDialog().findViewById(R.id.llBtnPlay));
        playing.LeavePopup(playing);
        assertBackground(R.drawable.bg_shadow_drawable_lowlight, ShadowDialog.getLatestDialog().findViewById(R.id.llLeavePopup));
    }

    @Test
    public void leavePopupCancelsOrFinishes() {
        Levels levels = startLevels();
        levels.LeavePopup(levels);
        // btnCancle closes the leave dialog and keeps Levels open; btnExit finishes it.
        assertFalse(tapInPopup(R.id.btnCancle).isShowing());
        assertFalse(levels.isFinishing());

        levels.LeavePopup(levels);
        tapInPopup(R.id.btnExit);
        assertTrue(levels.isFinishing());
    }

    @Test
    public void clearDataPopupWipesEveryPreferenceOnlyOnClear() {
        setLowLight();
        GamePreference.getInstance().setIntValue("currentlevel", 2);
        Levels levels = startLevels();
        // Argument 0 gives the clear-data dialog, whose title reads "Clear data".
        levels.PopupSimple(levels, 0);
        Dialog dialog = tapInPopup(R.id.btnCancle);
        assertEquals("清除数据", ((TextView) dialog.findViewById(R.id.tvTitlePopup)).getText().toString());
        assertFalse(dialog.isShowing());
        // Cancel leaves the stored level untouched.
        assertEquals(2, GamePreference.getInstance().getIntValue("currentlevel"));

        levels.PopupSimple(levels, 0);
        // The confirm button reads "Clear".
        assertEquals("清除", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btnExit)).getText().toString());
        assertFalse(tapInPopup(R.id.btnExit).isShowing());
        // Clearing removes every key, so the getters fall back to their defaults of 0 and false;
        // this also shows the low-light flag was wiped.
        assertEquals(0, GamePreference.getInstance().getIntValue("currentlevel"));
        assertFalse(GamePreference.getInstance().getBooleanValue("ismode"));
    }

    @Test
    public void immersiveFlagsComeBackWithTheBarsAndTheFocus() {
        // The six flags each screen is expected to set on its decor view for sticky immersive full
        // screen.
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        Playing playing = open(startLevels(), 0);
        View decor = playing.getWindow().getDecorView();
        assertEquals(immersive, decor.getSystemUiVisibility());

        decor.setSystemUiVisibility(0);
        // A change that still carries FULLSCREEN leaves the flags alone; one without it, as when
        // the bars come back, sets all six again.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(0, decor.getSystemUiVisibility());
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(immersive, decor.getSystemUiVisibility());

        decor.setSystemUiVisibility(0);
        // Losing focus changes nothing; regaining it reapplies the flags.
        playing.onWindowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility());
        playing.onWindowFocusChanged(true);
        assertEquals(immersive, decor.getSystemUiVisibility());
    }
}
