/*
 * Wraps a screen's reusable progress dialog and its one-off alerts. ShowLoader builds the loader
 * once and afterwards only resets its cancel flags before showing it, so show and close can repeat
 * on one instance. Closing before any show does nothing.
 */
package com.velvotix.dpsapp.SpecialClesses;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class DialogBox {
    private final Context context;
    private ProgressDialog loader;

    public DialogBox(Context context) {
        this.context = context;
    }

    public void ShowLoader(boolean cancelable, boolean canceledOnTouchOutside) {
        if (loader == null) {
            loader = new ProgressDialog(context);
            loader.setMessage("Please wait...");
        }
        loader.setCancelable(cancelable);
        loader.setCanceledOnTouchOutside(canceledOnTouchOutside);
        loader.show();
    }

    public void CloseLoader() {
        if (loader != null) {
            loader.dismiss();
        }
    }

    /**
     * Any type other than "success", such as "error", gets the title Error.
     */
    public void ShowDialogBox(String message, String type) {
        new AlertDialog.Builder(context)
                .setTitle(type.equals("success") ? "Success" : "Error")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
