/*
 * Walks the user through six timed tutorial texts, each with a check mark, a progress counter, a
 * banner ad and frequent interstitials, and then opens PlayActivity. TUT_NUM is the shared step
 * cursor. ReadCounter shows the current step's text for 500 ms with Next disabled, then marks that
 * step done, advances TUT_NUM and enables Next again. The Next button either reads the step
 * TUT_NUM points at or, once TUT_NUM passes 6, starts PlayActivity. Skip opens a dialog whose
 * message depends on TUT_NUM. onCreate resets the static state and schedules the first read 150 ms
 * later, so step 1 runs without a tap.
 */
package com.renvelor.mamy.dady;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.renvelor.mamy.dady.ads.AdsManager;
import com.renvelor.mamy.dady.util.Functions;

import java.util.Random;

public class TutorialActivity extends AppCompatActivity {

    private Button next_btn;
    private TextView content;
    private TextView tuto_count;

    /**
     * This field is static, so it outlives any single activity instance. It holds the next step to
     * read, from 1 to 6, and becomes 7 once all six steps are done.
     */
    private static int TUT_NUM = 1;

    //**** Check Mark **** //
    private ImageView c1;
    private ImageView c2;
    private ImageView c3;
    private ImageView c4;
    private ImageView c5;
    private ImageView c6;
    //**** Check Mark **** //

    //************************************************* ADS ****************************************************************//

    private AdsManager adsManager;
    private AdView adView;
    //************************************************* END OF ADS *********************************************************//

    private Button skip_btn;

    /**
     * Static like TUT_NUM. It is set only when step 6 finishes, and from then on it keeps Skip
     * disabled.
     */
    private static boolean completed = false;
    /**
     * Holds the text the Skip dialog shows; it is chosen again from TUT_NUM on every Skip click.
     */
    private static String MSG_DEPEND_LEVEL = "";
    //**** Change style buttons *********************************//
    private Random randomGenerator;
    private int randomNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; the action bar is hidden separately a few lines below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_tutorial);

        getSupportActionBar().hide();


        //*********** ADS **********************************************************************************//
        this.adsManager = new AdsManager(this);
        adView = findViewById(R.id.adView_tuto);

        // AdsManager loads the tutorial banner and an interstitial, which is later shown after
        // every finished step and on Next and Skip actions.
        adsManager.LoadAdsBannerWithInterstitial(adView);
        //*********** END OF ADS **********************************************************************************//
        TUT_NUM =1;
        // The static cursor and flag are reset here because values left over from an earlier run
        // of this screen would otherwise carry into this one.
        completed = false;
    //**** start Check Mark ******************************************//
        c1 = findViewById(R.id.check_1);
        c2 = findViewById(R.id.check_2);
        c3 = findViewById(R.id.check_3);
        c4 = findViewById(R.id.check_4);
        c5 = findViewById(R.id.check_5);
        c6 = findViewById(R.id.check_6);
        // This completed mark on c1 is replaced when DisableAllChecked runs later in onCreate, so
        // all six marks start out disabled.
        setReadImage(c1);
    //**** END Check Mark ********************************************//

        content = findViewById(R.id.contentText);
        // Shows the text for step 1 at once; ReadCounter sets the text again on each tick.
        content.setText(R.string.tutorial_1);
        tuto_count = findViewById(R.id.tuto_count);

        next_btn = findViewById(R.id.next);
        next_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // After step 6 finishes, TUT_NUM is 7, so this branch leaves the tutorial. Any
                // lower value reads the step that TUT_NUM points at.
                if (TUT_NUM >= 7){
                    Intent intent = new Intent(TutorialActivity.this, PlayActivity.class);
                    startActivity(intent);
                    // The interstitial is requested after PlayActivity is started, and this
                    // activity is not finished here.
                    adsManager.ShowInterstitial();
                }
                else{
                    ReadCounter();
                }



        }
        });

        // **** start skip button ******//

        skip_btn = findViewById(R.id.skip);
        // Both buttons start enabled; ReadCounter disables Next while a step is being read.
        EnableSkip();
        EnableNext();
        skip_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // TUT_NUM already points past the last step read. For example, after step 3 it is
                // 4, so the second message is chosen.
                if (TUT_NUM >= 1 && TUT_NUM <= 3 ){

                    MSG_DEPEND_LEVEL = getResources().getString(R.string.from_1_to_level_6);
                }
                else if (TUT_NUM >= 4 && TUT_NUM <= 6 ){

                    MSG_DEPEND_LEVEL = getResources().getString(R.string.from_6_to_level_12);
                }
                else{
                    // Any value outside 1 to 6 falls back to the error text.
                    MSG_DEPEND_LEVEL = getResources().getString(R.string.error);
                }


                // A button press dismisses the dialog and shows an interstitial. The dialog never
                // changes TUT_NUM and never leaves the tutorial.
                new MaterialDialog.Builder(TutorialActivity.this)
                        .iconRes(R.mipmap.ic_launcher)
                        .limitIconToDefaultSize() // limits the displayed icon size to 48dp
                        .title(getString(R.string.info))
                        .content(MSG_DEPEND_LEVEL)
                        .positiveText(getString(R.string.ok))
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                adsManager.ShowInterstitial();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                adsManager.ShowInterstitial();
                            }
                        })
                        .show();
            }
        });
        // **** end skip button ******//

        DisableAllChecked();
        /******************** HANDLER (COUNTER) *********************/
        new Handler().postDelayed(new Runnable() {
            // Runs 150 ms after being posted from onCreate, after DisableAllChecked has reset the
            // marks, so step 1 is read without a tap.
            public void run() {

                ReadCounter();

            }
        }, 150); // check counter

    }
    //******************************************************* END ON-CREATE *************************************************************//

    public void DisableAllChecked(){
        // Sets every check mark to the not-done image; setReadImage later switches a single mark
        // to completed as each step finishes.
        c1.setImageResource(R.drawable.complete_disabled);
        c2.setImageResource(R.drawable.complete_disabled);
        c3.setImageResource(R.drawable.complete_disabled);
        c4.setImageResource(R.drawable.complete_disabled);
        c5.setImageResource(R.drawable.complete_disabled);
        c6.setImageResource(R.drawable.complete_disabled);
    }

    //*****************************CountDown Timer ***********************//
    public void ReadCounter() {

            /*
            Milliseconds to count-down from. é il delay per il Countdown tra count, NON il delay per il timer
            Milliseconds interval to receive the onTick(long) callback. Metere 1000 per avere un callback ogni secondo.
        */

        new CountDownTimer(250 * 2, 100) {
            // With a 500 ms total and a 100 ms interval, this runs several times while a step is
            // read. Each run applies the step text again, keeps Next disabled, shows the reading
            // label and updates the counter, for example 2/6 while TUT_NUM is 2.
            public void onTick(long millisUntilFinished) {
                        setContentText(TUT_NUM);
                        DisableNext();
                        setReading();
                        tutoCounter(TUT_NUM);
                    }
            // Fires once after 500 ms. It restores the Next label, then finishes the step TUT_NUM
            // names: it marks that step's check, enables Next, advances TUT_NUM, shows an
            // interstitial and restyles Skip.
            public void onFinish() {
                setNext();
                    // A TUT_NUM outside 1 to 6 matches no case, so TUT_NUM stays as it is and only
                    // the label and the Skip state below are updated.
                    switch (TUT_NUM) {
                        case 1:
                            setReadImage(c1);
                            EnableNext();
                            TUT_NUM++;
                            adsManager.ShowInterstitial();
                            changeSkipTheme();

                            break;
                        case 2:
                            setReadImage(c2);
                            EnableNext();
                            TUT_NUM++;
                            adsManager.ShowInterstitial();
                            changeSkipTheme();
                            break;
                        case 3:
                            setReadImage(c3);
                            EnableNext();
                            TUT_NUM++;
                            adsManager.ShowInterstitial();
                            changeSkipTheme();

                            break;
                        case 4:
                            setReadImage(c4);
                            EnableNext();
                            TUT_NUM++;
                            adsManager.ShowInterstitial();
                            changeSkipTheme();
                            break;
                        case 5:
                            setReadImage(c5);
                            EnableNext();
                            TUT_NUM++;
                            adsManager.ShowInterstitial();
                            changeSkipTheme();
                            break;
                        case 6:
                            setReadImage(c6);
                            EnableNext();
                            adsManager.ShowInterstitial();
                            changeSkipTheme();
                            // Step 6 moves TUT_NUM to 7, which the Next handler treats as the end,
                            // and sets completed so that Skip is disabled below.
                            TUT_NUM++;
                            completed = true;
                            // This replaces the label that setNext set at the top of onFinish, but
                            // only on the last step.
                            next_btn.setText(R.string.compl_button);
                            break;
                }


                // Checked after every step, so Skip stays enabled through steps 1 to 5 and is
                // disabled once step 6 completes.
                if (completed)
                    DisableSkip();
                else
                    EnableSkip();

            }
        }.start();

    }
    //*************************************  end of COUNT DOWN Timer *********************************//


    public void setReadImage(ImageView img_v){
        // A null view is ignored, so this call only changes marks that were actually found.
        if (img_v != null)
            img_v.setImageResource(R.drawable.completed);

    }

    private void DisableNext() {
        next_btn.setEnabled(false);
    }

    private void EnableNext(){
        next_btn.setEnabled(true);
    }

    private void DisableSkip() { skip_btn.setEnabled(false); }

    private void EnableSkip(){
        skip_btn.setEnabled(true);
    }


    private void setReading() {next_btn.setText(R.string.reading);
    }

    private void setNext() {next_btn.setText(R.string.next_btn);
    }

    private void tutoCounter(int tuto){
         // Shows progress as n/6, for example 3/6 while step 3 is being read.
         tuto_count.setText(String.valueOf(tuto)+"/6");
    }

    private void setContentText(int tuto){
        // Any value outside 1 to 6 leaves the current text unchanged.
        switch (tuto){
            case 1:
                content.setText(R.string.tutorial_1);

                break;
            case 2:
                content.setText(R.string.tutorial_2);

                break;
            case 3:
                content.setText(R.string.tutorial_3);

                break;
            case 4:
                content.setText(R.string.tutorial_4);

                break;
            case 5:
                content.setText(R.string.tutorial_5);

                break;
            case 6:
                content.setText(R.string.tutorial_6);

                break;
        }
    }


    private int random(){
        /*
        0 --> SkipButton
        1 --> SkipButton_1
        2 --> SkipButton_2
         */
        randomGenerator = new Random();
        // nextInt(3) returns 0, 1 or 2; the value is both stored and returned.
        return randomNumber = randomGenerator.nextInt(3);
    }

    private void changeSkipTheme() {
        // Called after every finished step, so the text style of Skip changes at random as the
        // tutorial moves on.
        switch (random()){
            case 0: skip_btn.setTextAppearance(this, R.style.SkipButton);
                break;
            case 1: skip_btn.setTextAppearance(this, R.style.SkipButton_1);
                break;
            case 2: skip_btn.setTextAppearance(this, R.style.SkipButton_2);
                break;
            case 3: skip_btn.setTextAppearance(this, R.style.SkipButton_3);
                break;
        }
    }
    //**********************************  END OF: Functions *****************************************//

    //********************************** START OF: DIALOG ******************************************//
    /**** ALERT ****/
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back runs Functions.About instead of the default
        // back behaviour.
        Functions.About(this);
    }
    //**********************************  END OF: DIALOG *******************************************//

}
