// Stand-in for Google Mobile Ads (not served by the registry): the banner view, inflated from the layouts
// by its full class name. It takes an ad request and, with no network here, stays loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // This only marks loading; no ad is fetched.
        loading = true;
    }

    public boolean isLoading() {
        return loading;
    }
}
