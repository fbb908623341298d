/*
 * Stand-in for the holder of the Pangolin (TT) ad SDK, an outside ad service that is not rebuilt
 * here. It only lets GameSDKConfig.init run: it loads no SDK and shows no ads.
 */
package com.wellaren.libhaitapangolinutisdk.ad;

import android.content.Context;

public class TTAdManagerHolder {
    public static void init(Context context) {
    }
}
