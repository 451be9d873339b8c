/*
 * Loads and shows ads for one activity. The constructor builds one interstitial bound to that
 * activity and gives it the ad unit ID from resources. Each Load method starts a banner or native
 * view request and also preloads the interstitial, so a later ShowInterstitial call has an ad
 * ready. Showing happens only when a load has finished, and each show starts the next load at
 * once.
 */
package com.renvelor.mamy.dady.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.renvelor.mamy.dady.R;

public class AdsManager {

    private InterstitialAd interstitialAd;

    public AdsManager(Activity activity) {
        this.interstitialAd = new InterstitialAd(activity);
        // The unit ID must be set before any interstitial load.
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
    }

    //***************************** Banner / Native with Interstitial *****************************//
    public void LoadAdsBannerWithInterstitial(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    public void LoadAdsNativeWithInterstitial(NativeExpressAdView nativeExpressAdView) {
        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    //***************************** Interstitial *****************************//
    private void LoadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void ShowInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // A shown interstitial is used up, so reloading here keeps the next call able to show
            // one.
            LoadInterstitial();
        }
    }
}
