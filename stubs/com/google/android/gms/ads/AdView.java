// Stand-in for the ad service's banner view (com.google.android.gms:play-services-ads is not served):
// it keeps what the app gives it and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest request) {
        // Only stores the request, whereas the library's AdView sends it off to fetch and show an
        // ad.
        this.request = request;
    }

    /** With no ad service behind it, a loaded request never gets its answer. */
    public boolean isLoading() {
        return request != null;
    }
}
