/*
 * Starts the app the way the launcher would: it checks the Application class, resolves the launch
 * intent from the package manager and builds whatever activity that intent names, so the test does
 * not fix which class is the entry screen.
 */
package com.wellaren.sudoku.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host starts the manifest's Application, then the activity the manifest marks
 * MAIN/LAUNCHER, and it shows one numbered cell per level of the shipped data file.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsOneCellPerLevel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        GridView grid = activity.findViewById(R.id.gvLevels);
        // The shipped data file has three levels; with no stored progress only the first cell,
        // labelled 1, is enabled.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            assertEquals(i == 0, cell.isEnabled());
        }
        // The entry screen stays open after setup.
        assertFalse(activity.isFinishing());
    }
}
