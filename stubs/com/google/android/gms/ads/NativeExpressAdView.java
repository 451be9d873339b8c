// Stand-in for Google Mobile Ads (not served by the registry): the native express view, loaded as the banner is.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Here it extends AdView; the real class does not.
 */
public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
