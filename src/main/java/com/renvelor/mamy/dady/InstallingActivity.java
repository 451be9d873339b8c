/*
 * Keeps the screen awake and shows a native ad for 12.5 seconds, then moves on to TutorialActivity
 * and closes itself. onCreate hands the native ad view to AdsManager and starts one
 * CountDownTimer. onDestroy cancels that timer so the hand-off cannot fire once the activity is
 * gone.
 */
package com.renvelor.mamy.dady;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.NativeExpressAdView;
import com.renvelor.mamy.dady.ads.AdsManager;

public class InstallingActivity extends AppCompatActivity {

    //****** separate Ads in Manager *********//
    private AdsManager adsManager;
    private NativeExpressAdView nativeExpressAdView;
    private CountDownTimer timer;


    LaunchActivity launchActivity = new LaunchActivity();
    String accountName = launchActivity.accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //***** start of Do not lok to Sleep ******//
        setContentView(R.layout.activity_installing);
        // Keeps the display awake for the whole timed wait, so the screen does not sleep before
        // the move to the tutorial.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //***** END of Do not lok to Sleep ******//

        setContentView(R.layout.activity_installing);

        // The action bar is hidden so that only the layout from activity_installing is shown.
        getSupportActionBar().hide();

        //********************************* ADS ****************************************//
        this.adsManager = new AdsManager(this);

        nativeExpressAdView = findViewById(R.id.native_installing);
        // The native ad view found just above is passed to AdsManager, which loads it together
        // with an interstitial.
        adsManager.LoadAdsNativeWithInterstitial(nativeExpressAdView);
        //********************************* END OF ADS ****************************************//


        //*****************************CountDown Timer ***********************************//
        timer = new CountDownTimer(2500L*5, 500L) {
             public void onTick(long millisUntilFinished) {

                     }

             // Runs once, 12500 ms (2500 × 5) after start; onTick does nothing, so the 500 ms tick
             // interval has no visible effect.
             public void onFinish() {
                        Intent intent = new Intent(InstallingActivity.this, TutorialActivity.class);
                        startActivity(intent);
                        // finish() removes this screen from the back stack once TutorialActivity
                        // has been started.
                        finish();
                    }
                }.start();
        //***************************** end of COUNT DOWN Timer *******************************//

    }

    @Override
    protected void onDestroy() {
        // Stops the pending timer so onFinish cannot start TutorialActivity after this activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
