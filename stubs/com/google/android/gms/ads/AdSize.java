// Stand-in for the ad service's banner size: it keeps the width it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width it is given, whereas the library also works out a height for the
        // device.
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
