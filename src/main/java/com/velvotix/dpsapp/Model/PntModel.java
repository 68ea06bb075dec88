package com.velvotix.dpsapp.Model;

public class PntModel {
    private String ap;

    public String getAp() {
        return ap;
    }
}
