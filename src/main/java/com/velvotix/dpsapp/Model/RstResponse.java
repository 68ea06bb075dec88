/*
 * Carries the single response string that paymode and the posts answer.
 */
package com.velvotix.dpsapp.Model;

public class RstResponse {
    private String response;

    public String getResponse() {
        return response;
    }
}
