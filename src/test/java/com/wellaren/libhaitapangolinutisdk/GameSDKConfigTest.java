/*
 * Runs init with seven distinct strings, so a getter that read the wrong field would fail, then
 * reads a value back through the library singleton to confirm which preferences file it opened.
 */
package com.wellaren.libhaitapangolinutisdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.wellaren.libhaitapangolinutisdk.config.GameSDKConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GameSDKConfig.init stores each id where its getter reads it and opens the "pangolin" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSDKConfigTest {
    @Test
    public void initStoresTheIdsAndOpensThePangolinPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Arguments in order: app id, app name, then the banner, full-screen video, splash, reward
        // video and interaction ids.
        GameSDKConfig.init("app", "name", "banner", "full", "splash", "reward", "interaction", context);
        assertEquals("app", GameSDKConfig.getAppId());
        assertEquals("name", GameSDKConfig.getAppName());
        assertEquals("banner", GameSDKConfig.getBannerCodeId());
        assertEquals("full", GameSDKConfig.getFullScreenVideoCodeId());
        assertEquals("splash", GameSDKConfig.getSplashCodeId());
        assertEquals("reward", GameSDKConfig.getRewardVideoCodeId());
        assertEquals("interaction", GameSDKConfig.getInteractionAdId());

        // commit writes before returning; getInstance keeps the name it was first given, so this
        // read uses whichever file was opened first, and it is expected to be "pangolin".
        context.getSharedPreferences("pangolin", Context.MODE_PRIVATE).edit().putString("seen", "yes").commit();
        assertEquals("yes", SharedPreferencesUtil.getInstance(context, "pangolin").mSharedPreferences.getString("seen", null));
    }
}
