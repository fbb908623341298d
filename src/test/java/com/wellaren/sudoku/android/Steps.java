package com.wellaren.sudoku.android;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a player does: start Levels, tap a cell, tap views on a screen or in the latest popup.
 */
public class Steps {
    public static Levels startLevels() {
        return Robolectric.buildActivity(Levels.class).setup().get();
    }

    public static View cell(Levels levels, int position) {
        return ((GridView) levels.findViewById(R.id.gvLevels)).getChildAt(position);
    }

    /** Taps a cell in Levels and starts the Playing screen that it asks for. */
    public static Playing open(Levels levels, int position) {
        cell(levels, position).performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        return Robolectric.buildActivity(Playing.class, intent).setup().get();
    }

    public static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    public static Dialog tapInPopup(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /** The first pixel of a LevelImage: each placeholder picture has a colour of its own. */
    public static int shownColour(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    public static int colourOf(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    public static void assertBackground(int drawable, View view) {
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }
}
