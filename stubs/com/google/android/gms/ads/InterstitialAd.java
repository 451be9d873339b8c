// Stand-in for Google Mobile Ads (not served by the registry): the interstitial. With no network here,
// a load marks it loaded at once, and showing it uses the loaded ad up. A load needs an ad unit ID.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("An ad unit ID must be set before an ad is loaded.");
        }
        // Loaded at once here, while the real load is asynchronous.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
