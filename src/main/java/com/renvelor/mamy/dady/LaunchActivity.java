/*
 * Runs the splash screen: it loads a banner ad with AdsManager, then chains three CountDownTimers
 * before opening InstallingActivity. The first timer waits 500 ms and calls Initializer.
 * Initializer waits 5 s, then calls Loader and reveals the loading container. Loader waits another
 * 5 s and starts InstallingActivity, about 10.5 s in all. Each stage stores its timer in the same
 * field, and each new stage is created only when the previous one finishes, so onDestroy cancels
 * whichever stage is still pending.
 */
package com.renvelor.mamy.dady;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.renvelor.mamy.dady.ads.AdsManager;

public class LaunchActivity extends AppCompatActivity {


    int SOME_REQUEST_CODE;
    String accountName;
    //****** separate Ads in Manager *********//
    private AdsManager adsManager;
    //************************************************* ADS *******************************************************//
    private AdView adView;
    //************************************************* END OF ADS ***********************************************//


    private RelativeLayout loading;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    //***** start of Do not lok to Sleep ******//
        setContentView(R.layout.activity_launch);
        // Keeps the screen on during the whole splash chain so the display cannot sleep before the
        // hand-off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    //***** END of Do not lok to Sleep ******//
        setContentView(R.layout.activity_launch);
        getSupportActionBar().hide();




    //********************************************* Start of ADS ************************************************//
        adView = findViewById(R.id.adView_splash);
        this.adsManager = new AdsManager(this);
        // The banner view found just above is given to AdsManager, which loads it together with an
        // interstitial.
        adsManager.LoadAdsBannerWithInterstitial(adView);
    //********************************************* End of ADS ************************************************//

        //*****************************CountDown Timer (Start)***********************************//
        loading = findViewById(R.id.loadingContainer);
        // The loading container is hidden at start and shown only when the Initializer stage
        // finishes, about 5.5 s in.
        loading.setVisibility(View.GONE);
        // The 500 ms total is shorter than the 1000 ms tick interval, so this first stage works
        // only as a short delay before Initializer. Its onTick is empty.
        timer = new CountDownTimer(500, 1000) {
             public void onTick(long millisUntilFinished) {


                     }

             public void onFinish() {
                        Initializer();
                    }
                }.start();
        //***************************** end of COUNT DOWN Timer *******************************//
    }


    //***************************** Loader *****************************//
    private void Initializer(){
        // Second stage, 1000 × 5 = 5000 ms. Replacing the timer field lets onDestroy cancel this
        // stage rather than the first one, which has already finished.
        timer = new CountDownTimer(1000 * 5, 1000) { // 5000 = 5sec
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                // Starts the final 5 s stage; the loading container becomes visible in the same
                // callback, so it is on screen for that whole last wait.
                Loader();
                loading.setVisibility(View.VISIBLE);
            }
        }.start();
    }
    private void Loader(){
        timer = new CountDownTimer(1000 * 5, 1000) { // 5000 = 5sec
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                // Runs 5000 ms after Loader starts; finish() takes the splash off the back stack
                // once InstallingActivity opens.
                Intent intent = new Intent(LaunchActivity.this, InstallingActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }//***************************** end of Loader ********************************//

    @Override
    protected void onDestroy() {
        // timer holds the stage started most recently, so cancelling it stops the only stage that
        // could still open InstallingActivity.
        timer.cancel();
        super.onDestroy();
    }

}
