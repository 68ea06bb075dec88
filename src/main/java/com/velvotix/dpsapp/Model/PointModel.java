/*
 * Gson fills only the ap key from the settings JSON.
 */
package com.velvotix.dpsapp.Model;

public class PointModel {
    private String ap;

    public String getAp() {
        return ap;
    }
}
