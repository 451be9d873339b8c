/*
 * Robolectric tests of the launcher splash. The first test starts whichever activity the package's
 * launcher intent names, and checks that it is the splash, keeps the screen on, hides the action
 * bar and starts a banner load. It then walks the fake clock through two timed steps. The loading
 * container appears at 5500 ms, and at 10500 ms the installing screen is started and the splash
 * finishes. The second test checks that Back during the wait finishes the splash and that nothing
 * is opened afterward.
 */
package com.renvelor.mamy.dady;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launcherShowsSplashThenLoadingThenInstalling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the intent through the package manager tests the manifest's launcher entry,
        // not only the class when built directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        View loading = splash.findViewById(R.id.loadingContainer);

        assertTrue(splash instanceof LaunchActivity);
        // A nonzero result after masking means the keep-screen-on flag is set on the window.
        assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(((AppCompatActivity) splash).getSupportActionBar().isShowing());
        assertTrue(((AdView) splash.findViewById(R.id.adView_splash)).isLoading());
        assertEquals(View.GONE, loading.getVisibility());

        // Hidden at 5400 ms and visible 100 ms later pins the reveal at 5500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5400));
        assertEquals(View.GONE, loading.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, loading.getVisibility());

        // 5500 + 4900 = 10400 ms with nothing started; 100 ms more reaches 10500 ms, when the
        // installing screen must start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(InstallingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashOpensNoLaterScreen() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();

        // 3000 + 10000 = 13000 ms passes both the 5500 and 10500 ms marks, so any queued callback
        // would already have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
