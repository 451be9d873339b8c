/*
 * Robolectric tests of the six-step tutorial. Each step shows a count such as 2/6 and its own
 * text, a disabled Next button labelled as reading, and a grey check. After 500 ms of reading, the
 * button enables and the check turns completed. Setup waits 150 ms so step 1 is already reading
 * when each test begins. The tests cover the full run into the play screen, the skip dialog's text
 * at different steps, and Back opening the about dialog.
 */
package com.renvelor.mamy.dady;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * Both arrays are indexed by step minus one, so entry 0 holds step 1's text and check view.
     */
    private static final int[] TEXTS = {R.string.tutorial_1, R.string.tutorial_2, R.string.tutorial_3,
            R.string.tutorial_4, R.string.tutorial_5, R.string.tutorial_6};
    private static final int[] CHECKS = {R.id.check_1, R.id.check_2, R.id.check_3,
            R.id.check_4, R.id.check_5, R.id.check_6};

    private TutorialActivity tutorial;
    private Button next;

    @Before
    public void setUp() {
        tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        next = tutorial.findViewById(R.id.next);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150)); // the first step starts reading by itself
    }

    /** Reads the step that is reading now, and clicks Next for the one after it. */
    private void readSteps(int steps) {
        // Starting from step 1, n calls leave step n+1 reading; for example, readSteps(2) leaves
        // step 3 reading.
        for (int step = 1; step <= steps; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            next.performClick();
        }
        // idle() runs the work posted by the last click without moving the clock, so the next step
        // has begun before the caller checks it.
        shadowOf(getMainLooper()).idle();
    }

    private static int drawableOf(ImageView check) {
        // Compares the resource the drawable was created from, because drawable objects cannot be
        // compared by image.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sixStepsReadInTurnThenNextOpensPlay() {
        assertTrue(((AdView) tutorial.findViewById(R.id.adView_tuto)).isLoading());
        for (int step = 1; step <= 6; step++) {
            ImageView check = tutorial.findViewById(CHECKS[step - 1]);
            assertEquals(step + "/6", ((TextView) tutorial.findViewById(R.id.tuto_count)).getText().toString());
            assertEquals(tutorial.getString(TEXTS[step - 1]),
                    ((TextView) tutorial.findViewById(R.id.contentText)).getText().toString());
            assertEquals(tutorial.getString(R.string.reading), next.getText().toString());
            assertFalse(next.isEnabled());
            assertEquals(R.drawable.complete_disabled, drawableOf(check));

            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(next.isEnabled());
            assertEquals(R.drawable.completed, drawableOf(check));
            // On step 6 the button is not clicked inside the loop, because there it carries the
            // completion label checked below.
            if (step < 6) {
                assertEquals(tutorial.getString(R.string.next_btn), next.getText().toString());
                next.performClick();
                shadowOf(getMainLooper()).idle();
            }
        }
        assertEquals(tutorial.getString(R.string.compl_button), next.getText().toString());
        assertFalse(tutorial.findViewById(R.id.skip).isEnabled());

        next.performClick();
        Intent play = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The started intent is fed into a real PlayActivity to check its layout root and hidden
        // action bar.
        PlayActivity playActivity = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        assertTrue(shadowOf(playActivity).getContentView() instanceof RelativeLayout);
        assertFalse(playActivity.getSupportActionBar().isShowing());
    }

    private MaterialDialog skipDialog() {
        tutorial.findViewById(R.id.skip).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void skipDialogTellsTheLevelsOfTheStepAndOkDismissesIt() {
        // Two reads leave step 3 reading, whose skip dialog names levels 1 to 6; one more read
        // reaches step 4, which names levels 6 to 12.
        readSteps(2);
        MaterialDialog dialog = skipDialog();
        assertEquals(tutorial.getString(R.string.info), dialog.getTitleView().getText().toString());
        assertEquals(tutorial.getString(R.string.from_1_to_level_6), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());

        readSteps(1);
        assertEquals(tutorial.getString(R.string.from_6_to_level_12), skipDialog().getContentView().getText().toString());
    }

    @Test
    public void backShowsAboutAndStays() {
        // Sending a full down and up key pair goes through normal key dispatch, which is how Back
        // reaches the activity.
        tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(tutorial.getString(R.string.about), about.getTitleView().getText().toString());
        assertEquals(tutorial.getString(R.string.about_text), about.getContentView().getText().toString());
        // Back here opens the dialog and leaves the tutorial open.
        assertFalse(tutorial.isFinishing());
    }
}
