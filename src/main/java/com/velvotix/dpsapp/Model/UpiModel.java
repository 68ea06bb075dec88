/*
 * Gson fills the payee UPI ID and display name from the settings JSON.
 */
package com.velvotix.dpsapp.Model;

public class UpiModel {
    private String upi_id, display_name;

    public String getUpi_id() {
        return upi_id;
    }

    public String getDisplay_name() {
        return display_name;
    }
}
