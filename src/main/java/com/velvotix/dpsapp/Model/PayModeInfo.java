/*
 * Gson fills the three UPI apps' on/off values from the settings JSON.
 */
package com.velvotix.dpsapp.Model;

public class PayModeInfo {
    private String google_pay, phone_p, paytm;

    public String getGoogle_pay() {
        return google_pay;
    }

    public String getPhone_p() {
        return phone_p;
    }

    public String getPaytm() {
        return paytm;
    }
}
