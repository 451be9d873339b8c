/*
 * Static UI helpers. About opens a dialog for the given activity with the launcher icon, the about
 * title and text, and a single OK button that closes it.
 */
package com.renvelor.mamy.dady.util;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvelor.mamy.dady.R;

public class Functions {

    //********************************** ABOUT DIALOG ******************************************//
    public static void About(Activity activity) {
        new MaterialDialog.Builder(activity)
                .iconRes(R.mipmap.ic_launcher)
                .limitIconToDefaultSize() // limits the displayed icon size to 48dp
                .title(activity.getString(R.string.about))
                .content(activity.getString(R.string.about_text))
                .positiveText(activity.getString(R.string.ok)) // dismisses the dialog
                .show();
    }
}
