/*
 * Shows the play screen by inflating its layout, then hides the support action bar so no title bar
 * appears.
 */
package com.renvelor.mamy.dady;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        getSupportActionBar().hide();
    }
}
