/*
 * Server addresses and the app_id that every call sends; Retrofit needs AppUrl to end in /.
 */
package com.velvotix.dpsapp.SpecialClesses;

public class Variables {
    // the server: the stand-in in stubs/server serves these on this machine
    public static final String AppUrl2 = "http://localhost:8085/";
    public static final String AppUrl = AppUrl2 + "api/";
    public static final String app_id = "dpsapp";
}
