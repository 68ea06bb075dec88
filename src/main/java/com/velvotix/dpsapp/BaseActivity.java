/*
 * Gives subclasses a connectivity check, delegated to AdFndsActivity.isConnectionAvailable, and
 * the long toast to show when that check fails.
 */
package com.velvotix.dpsapp;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotix.dpsapp.Activitys.Wlt.AdFndsActivity;

public class BaseActivity extends AppCompatActivity {

    public boolean isInternetConnction() {
        return AdFndsActivity.isConnectionAvailable(this);
    }

    public void showNoNetworkConnection() {
        Toast.makeText(this, "No Internet Connection !", Toast.LENGTH_LONG).show();
    }
}
