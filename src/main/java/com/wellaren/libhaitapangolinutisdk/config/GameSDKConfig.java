/*
 * Keeps process-wide app and ad settings in private static fields, each read and written directly
 * by a getter and setter with no checks or locking. Because the state is static, a change made by
 * any caller is seen by every later reader in the process. init stores seven ad slot ids through
 * the setters, then passes the context to TTAdManagerHolder.init and to
 * SharedPreferencesUtil.getInstance with the name "pangolin". The width and height settings keep
 * their fixed pixel defaults, such as 1080 by 1920, until a setter replaces them.
 */
package com.wellaren.libhaitapangolinutisdk.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.RelativeLayout;

import com.wellaren.libhaitapangolinutisdk.SharedPreferencesUtil;
import com.wellaren.libhaitapangolinutisdk.ad.TTAdManagerHolder;

public class GameSDKConfig {
    /**
     * APPLICATION, PACK_NAME and VERSION start null, and init does not set them; only their own
     * setters do.
     */
    private static Application APPLICATION;
    private static String PACK_NAME;
    private static String VERSION;
    //渠道
    private static String CHANNEL = "huawei";
    /**
     * Stored and returned exactly as given to setCls; nothing else in this class reads it.
     */
    private static Class<?> cls;
    /**
     * Null until the first setActivity call, and then replaced by each later call.
     */
    private static Activity activity;
    //友盟key
    private static String UM_KEY;
    /**
     * 穿山甲游戏SDK配置
     */
    private static String appId = "";
    private static String appName = "";
    private static String rewardVideoCodeId = "";
    /**
     * Reward video size defaults to a 1080 by 1920 portrait frame.
     */
    private static int rewardVideoWidth = 1080;
    private static int rewardVideoHeight = 1920;

    private static String splashCodeId = "";
    private static int splashWidth = 1080;
    private static int splashHeight = 1920;
    private static String fullScreenVideoCodeId = "";
    private static String bannerCodeId = "";
    private static int bannerHeight = 90;
    private static int bannerWidth = 600;

    /**
     * This pair is separate from interactionAdWidth and interactionAdHeight below (300 by 300);
     * each pair has its own accessors, and changing one does not affect the other.
     */
    private static int interactionWidth = 1800;
    private static int interactionHeight = 1500;
    /**
     * Null until setRelativeLayout is called; the class only holds the reference and does not use
     * it itself.
     */
    private static RelativeLayout relativeLayout;

    public static int getFullVideoWidth() {
        return fullVideoWidth;
    }

    public static void setFullVideoWidth(int fullVideoWidth) {
        GameSDKConfig.fullVideoWidth = fullVideoWidth;
    }

    public static int getFullVideoHeight() {
        return fullVideoHeight;
    }

    public static void setFullVideoHeight(int fullVideoHeight) {
        GameSDKConfig.fullVideoHeight = fullVideoHeight;
    }

    /**
     * These are declared after the accessors that use them, but static initializers run when the
     * class is initialized, before any of those methods can run, so callers see 1080 and 1920
     * until a setter changes them.
     */
    private static int fullVideoWidth =1080;
    private static int fullVideoHeight = 1920;

    public static RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public static void setRelativeLayout(RelativeLayout relativeLayout_T) {
        relativeLayout = relativeLayout_T;
    }

    public static String getInteractionAdId() {
        return interactionAdId;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activitys) {
        activity = activitys;
    }

    public static void setInteractionAdId(String interactionAdId) {
        GameSDKConfig.interactionAdId = interactionAdId;
    }

    /**
     * As with the full video size, the declaration order does not matter: init's
     * setInteractionAdId call runs after this field already holds its empty default.
     */
    private static String interactionAdId = "";
    private static int interactionAdHeight = 300;
    private static int interactionAdWidth = 300;

    /**
     * 初始化
     *
     * @param appId
     * @param appName
     * @param bannerCodeId
     * @param fullScreenVideoCodeId
     * @param splashCodeId
     * @param rewardCodeId
     * @param interactionAdId
     * @param application
     */
    public static void init(String appId, String appName, String bannerCodeId,
                            String fullScreenVideoCodeId, String splashCodeId,
                            String rewardCodeId, String interactionAdId, Context application) {
        // The ids are stored before TTAdManagerHolder.init runs, so any getter call made during
        // that init already returns the new values.
        setAppId(appId);
        setAppName(appName);
        setBannerCodeId(bannerCodeId);
        setFullScreenVideoCodeId(fullScreenVideoCodeId);
        setSplashCodeId(splashCodeId);
        setRewardVideoCodeId(rewardCodeId);
        setInteractionAdId(interactionAdId);
        // The context parameter is typed as Context and is not stored in APPLICATION, which keeps
        // whatever setApplication last set.
        TTAdManagerHolder.init(application);

        // The returned instance is discarded, so this call is made only for its effect inside
        // SharedPreferencesUtil.
        SharedPreferencesUtil.getInstance(application, "pangolin");
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Setters store their argument as given, null included, and replace the previous value for
     * every caller.
     */
    public static void setAppId(String appId_T) {
        appId = appId_T;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName_T) {
        appName = appName_T;
    }

    public static String getRewardVideoCodeId() {
        return rewardVideoCodeId;
    }

    public static void setRewardVideoCodeId(String rewardVideoCodeId_T) {
        rewardVideoCodeId = rewardVideoCodeId_T;
    }

    public static int getRewardVideoWidth() {
        return rewardVideoWidth;
    }

    public static void setRewardVideoWidth(int rewardVideoWidth_T) {
        rewardVideoWidth = rewardVideoWidth_T;
    }

    public static int getRewardVideoHeight() {
        return rewardVideoHeight;
    }

    public static void setRewardVideoHeight(int rewardVideoHeight_T) {
        rewardVideoHeight = rewardVideoHeight_T;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId_T) {
        splashCodeId = splashCodeId_T;
    }

    public static int getSplashWidth() {
        return splashWidth;
    }

    public static void setSplashWidth(int splashWidth_T) {
        splashWidth = splashWidth_T;
    }

    public static int getSplashHeight() {
        return splashHeight;
    }

    public static void setSplashHeight(int splashHeight_T) {
        splashHeight = splashHeight_T;
    }

    public static String getFullScreenVideoCodeId() {
        return fullScreenVideoCodeId;
    }

    public static void setFullScreenVideoCodeId(String fullScreenVideoCodeId_T) {
        fullScreenVideoCodeId = fullScreenVideoCodeId_T;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId_T) {
        bannerCodeId = bannerCodeId_T;
    }

    public static int getBannerWidth() {
        return bannerWidth;
    }

    public static void setBannerWidth(int bannerWidth_T) {
        bannerWidth = bannerWidth_T;
    }

    public static int getBannerHeight() {
        return bannerHeight;
    }

    public static void setBannerHeight(int bannerHeight_T) {
        bannerHeight = bannerHeight_T;
    }

    public static int getInteractionWidth() {
        return interactionWidth;
    }

    public static void setInteractionWidth(int interactionWidth_T) {
        interactionWidth = interactionWidth_T;
    }

    public static int getInteractionHeight() {
        return interactionHeight;
    }

    public static void setInteractionHeight(int interactionHeight_T) {
        interactionHeight = interactionHeight_T;
    }

    public static int getInteractionAdHeight() {
        return interactionAdHeight;
    }

    public static void setInteractionAdHeight(int interactionAdHeight_T) {
        interactionAdHeight = interactionAdHeight_T;
    }

    public static int getInteractionAdWidth() {
        return interactionAdWidth;
    }

    public static void setInteractionAdWidth(int interactionAdWidth_T) {
        interactionAdWidth = interactionAdWidth_T;
    }

    public static Application getApplication() {
        return APPLICATION;
    }

    public static void setApplication(Application application) {
        GameSDKConfig.APPLICATION = application;
    }

    public static String getPackName() {
        return PACK_NAME;
    }

    public static void setPackName(String packName) {
        GameSDKConfig.PACK_NAME = packName;
    }

    public static String getVERSION() {
        return VERSION;
    }

    public static void setVERSION(String VERSION) {
        GameSDKConfig.VERSION = VERSION;
    }

    public static String getCHANNEL() {
        return CHANNEL;
    }

    public static void setCHANNEL(String CHANNEL) {
        GameSDKConfig.CHANNEL = CHANNEL;
    }

    public static Class<?> getCls() {
        return cls;
    }

    public static String getUmKey() {
        return UM_KEY;
    }

    public static void setUmKey(String umKey) {
        UM_KEY = umKey;
    }

    public static void setCls(Class<?> cls) {
        GameSDKConfig.cls = cls;
    }
}
