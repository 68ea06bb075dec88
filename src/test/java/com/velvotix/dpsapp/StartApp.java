// The start, no test (`mvn test` leaves it out): runs the app as Android would, with Robolectric as the device. It starts
// the server stand-in, stores the user that the sign-in screen would have stored, opens the manifest's launcher activity,
// and prints what the screen shows.
package com.velvotix.dpsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvotix.dpsapp.Activitys.Wlt.AdFndsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Activity activity;

    @Test
    public void start() throws Exception {
        ApiServer.start();
        AdFndsActivityTest.signIn();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, so this starts whatever activity it names; with no
        // launcher the intent is null and the next line throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The name is loaded as a class and checked to be an Activity; setup takes it through
        // create, start and resume to visible, with launch as its intent.
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView balance = activity.findViewById(R.id.pnt_tv);
        // Same wait as the tests: about five seconds of looper runs, until a balance is shown and
        // the latest dialog is closed.
        AdFndsActivityTest.waitFor(() -> balance.length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        System.out.println("Balance: " + balance.getText() + "\nOnline pay: " + shown(R.id.onlinepay) + ", offline pay: " + shown(R.id.offlinepay)
                + "\nGoogle Pay: " + shown(R.id.google_approve_check) + ", PhonePe: " + shown(R.id.phone_approve_check)
                + ", Paytm: " + shown(R.id.paytm_approve_check));
    }

    /**
     * Only VISIBLE counts as on; INVISIBLE and GONE both print off.
     */
    private String shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "on" : "off";
    }
}
