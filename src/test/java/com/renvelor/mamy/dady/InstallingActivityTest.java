/*
 * Robolectric tests of the installing screen's timing, driven by the main looper's fake clock. The
 * first test fully creates the activity and checks that the native ad has started loading and the
 * action bar is hidden. It then pins the hand-off to the tutorial at exactly 12.5 seconds: nothing
 * has started at 12400 ms, and 100 ms later the tutorial is started and the screen is finishing.
 * The second test checks that leaving and destroying the activity after 5 seconds keeps the
 * pending hand-off from opening anything.
 */
package com.renvelor.mamy.dady;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InstallingActivityTest {

    @Test
    public void loadsNativeAdThenOpensTutorialAfterTwelveAndAHalfSeconds() {
        InstallingActivity installing = Robolectric.buildActivity(InstallingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(installing);

        assertTrue(((NativeExpressAdView) installing.findViewById(R.id.native_installing)).isLoading());
        assertFalse(installing.getSupportActionBar().isShowing());

        // Stopping 100 ms short of the 12500 ms mark shows the delay is not shorter than intended.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(12400));
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(installing.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TutorialActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(installing.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitOpensNoTutorial() {
        ActivityController<InstallingActivity> controller = Robolectric.buildActivity(InstallingActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        // 5000 + 10000 = 15000 ms is past the 12500 ms mark, so a callback still queued would have
        // fired by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
