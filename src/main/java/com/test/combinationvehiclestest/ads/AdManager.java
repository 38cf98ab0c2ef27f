/*
 * Works out the screen's width in dp from the activity's display metrics, sizes an anchored
 * adaptive banner to it and starts an ad load. It is one static call made by an activity that
 * already holds the banner view.
 */
package com.test.combinationvehiclestest.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdManager {

    /**
     * Sizes the banner to the full width of the screen, in dp, and loads an ad request into it.
     */
    public static void loadBanner(Activity activity, AdView adView) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Pixels divided by density gives dp, and the cast drops any fraction: 1080 px at density
        // 2.0 gives 540 dp, and 1081 px gives 540 as well.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
