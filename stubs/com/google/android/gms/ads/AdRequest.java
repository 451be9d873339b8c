// Stand-in for Google Mobile Ads (not served by the registry): the ad request, built empty as the project builds it.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
