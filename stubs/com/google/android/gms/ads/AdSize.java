// Stand-in for the ad service's banner size: the width it is given and a fixed banner height.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }
}
