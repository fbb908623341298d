/*
 * Drives Levels and Playing under Robolectric through the Steps helpers: a tap's started intent is
 * read back from the shadow and started by hand, and popups are reached as the latest shown
 * dialog. Each test gets a fresh Application, so a "currentlevel" set before startLevels decides
 * which cells are unlocked.
 */
package com.wellaren.sudoku.android;

import static com.wellaren.sudoku.android.Steps.assertBackground;
import static com.wellaren.sudoku.android.Steps.cell;
import static com.wellaren.sudoku.android.Steps.colourOf;
import static com.wellaren.sudoku.android.Steps.open;
import static com.wellaren.sudoku.android.Steps.press;
import static com.wellaren.sudoku.android.Steps.shownColour;
import static com.wellaren.sudoku.android.Steps.startLevels;
import static com.wellaren.sudoku.android.Steps.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.sudoku.android.utility.GamePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Choose a level, enter an answer, go on, hint and solution, and the ways back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    private static String answer(Playing playing) {
        return ((TextView) playing.findViewById(R.id.etAnswer)).getText().toString();
    }

    @Test
    public void unlockedCellsOpenTheirLevelAndLockedOnesDoNothing() {
        // Index 1 unlocked means cells 0 and 1 are playable and cell 2 is not.
        GamePreference.getInstance().setIntValue("currentlevel", 1);
        Levels levels = startLevels();
        assertTrue(cell(levels, 1).isEnabled());
        assertBackground(R.drawable.bg_shadow_drawable_dark, cell(levels, 1));
        assertFalse(cell(levels, 2).isEnabled());
        assertBackground(R.drawable.bg_shadow_drawable_low, cell(levels, 2));

        // A disabled cell's click starts nothing, so the next started activity is still null.
        cell(levels, 2).performClick();
        assertNull(shadowOf(levels).getNextStartedActivity());
        cell(levels, 1).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(Playing.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("CurrentPlayingLevel", -1));
    }

    @Test
    public void keypadTypesDeletesAndChecksTheAnswer() {
        Playing playing = open(startLevels(), 0);
        press(playing, R.id.ivReset);
        assertEquals("", answer(playing));
        // Ten digit taps give "1234567890" and the final ivReset removes the last character; the
        // ivReset on the empty field before them changed nothing.
        press(playing, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
                R.id.btn9, R.id.btn0, R.id.ivReset);
        assertEquals("123456789", answer(playing));

        // With frames paused, the shake animation moves on only when the main looper is idled for
        // a span of clock time below.
        ShadowChoreographer.setPaused(true); // animation frames only as the clock moves on
        press(playing, R.id.btnEnter);
        assertEquals("", answer(playing));
        // The toast reads "Wrong answer, please try again!"; a wrong answer clears the field and
        // opens no popup.
        assertEquals("回答错误，请重试 !", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the first frame starts the shake
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(0f, playing.findViewById(R.id.ivHint).getRotation(), 0.01f);

        // The test expects "12" to solve the first level of the shipped data; the solved popup is
        // the one holding llBtnPlay.
        press(playing, R.id.btn1, R.id.btn2, R.id.btnEnter);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.llBtnPlay));
    }

    @Test
    public void playGoesOnToTheNextLevelAndSavesIt() {
        Playing playing = open(startLevels(), 0);
        press(playing, R.id.btn1, R.id.btn2, R.id.btnEnter);
        // tapInPopup returns the dialog it tapped in, so its state can be checked after the tap.
        Dialog popup = tapInPopup(R.id.llBtnPlay);

        assertFalse(popup.isShowing());
        // The title reads "Level 2": index 1 is shown counted from one.
        assertEquals("关卡 2", ((TextView) playing.findViewById(R.id.tvLevels)).getText().toString());
        // Each level picture has its own colour, so the first pixel tells which drawable is shown.
        assertEquals(colourOf(R.drawable.level2), shownColour(playing.findViewById(R.id.ivLevelImage)));
        assertEquals("", answer(playing));
        // Solving level index 0 raised the stored highest unlocked index from 0 to 1.
        assertEquals(1, GamePreference.getInstance().getIntValue("currentlevel"));
    }

    @Test
    public void solvingTheLastLevelGoesBackToLevels() {
        // Index 2 unlocks the third and last level, and "105" is taken as its answer.
        GamePreference.getInstance().setIntValue("currentlevel", 2);
        Playing playing = open(startLevels(), 2);
        press(playing, R.id.btn1, R.id.btn0, R.id.btn5, R.id.btnEnter);
        tapInPopup(R.id.llBtnPlay);

        // With no level after the last, Playing finishes and starts Levels.
        assertTrue(playing.isFinishing());
        assertEquals(Levels.class.getName(), shadowOf(playing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hintAndSolutionShowTheCurrentLevelsOwnImages() {
        GamePreference.getInstance().setIntValue("currentlevel", 1);
        Playing playing = open(startLevels(), 1);

        press(playing, R.id.llHint);
        // btnAdHint in the hint chooser opens a second dialog showing the hint picture of level
        // index 1, that is level2_hint.
        tapInPopup(R.id.btnAdHint);
        assertEquals(colourOf(R.drawable.level2_hint), shownColour(ShadowDialog.getLatestDialog().findViewById(R.id.ivHintOrAns)));
        assertFalse(tapInPopup(R.id.tvGotIt).isShowing());

        press(playing, R.id.llHint);
        tapInPopup(R.id.btnAdSolution);
        ImageView solution = ShadowDialog.getLatestDialog().findViewById(R.id.ivHintOrAns);
        assertEquals(colourOf(R.drawable.level2_solution), shownColour(solution));

        press(playing, R.id.llHint);
        assertFalse(tapInPopup(R.id.tvNoThanks).isShowing());
    }

    @Test
    public void backFromPlayingBringsBackTheSameLevelsRedrawn() throws Exception {
        // The controller is kept so a new intent can later be delivered to this same Levels
        // instance.
        ActivityController<Levels> controller = Robolectric.buildActivity(Levels.class).setup();
        Levels levels = controller.get();
        Playing playing = open(levels, 0);
        press(playing, R.id.btn1, R.id.btn2, R.id.btnEnter);
        tapInPopup(R.id.llBtnPlay);

        press(playing, R.id.btnBack);
        assertTrue(playing.isFinishing());
        Intent back = shadowOf(playing).getNextStartedActivity();
        assertEquals(Levels.class.getName(), back.getComponent().getClassName());
        // Levels is single-task, so the platform would reuse the running instance; Robolectric
        // does not, so the intent goes to it through newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                levels.getPackageManager().getActivityInfo(new ComponentName(levels, Levels.class), 0).launchMode);
        controller.newIntent(back);
        // Running queued main-looper work lets the screen finish reacting to the new intent before
        // the cells are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cell(levels, 1).isEnabled());
        assertFalse(cell(levels, 2).isEnabled());
    }

    @Test
    public void otherWaysBack() {
        Levels levels = startLevels();
        Playing playing = open(levels, 0);
        // System back leaves Playing by starting Levels, while ivLevels finishes it without
        // starting anything.
        playing.onBackPressed();
        assertTrue(playing.isFinishing());
        assertEquals(Levels.class.getName(), shadowOf(playing).getNextStartedActivity().getComponent().getClassName());

        playing = open(levels, 0);
        press(playing, R.id.ivLevels);
        assertTrue(playing.isFinishing());
        assertNull(shadowOf(playing).getNextStartedActivity());

        // On Levels both btnBack and system back finish the screen; a second instance is needed
        // because the first is already finishing.
        press(levels, R.id.btnBack);
        assertTrue(levels.isFinishing());
        Levels other = startLevels();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
