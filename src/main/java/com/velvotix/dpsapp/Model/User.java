/*
 * Filled by Gson from the user call, and stored as JSON by SharedPrefrense.
 */
package com.velvotix.dpsapp.Model;

public class User {
    private String userid, ur_id, pnt;

    public String getUserid() {
        return userid;
    }

    public String getUr_id() {
        return ur_id;
    }

    public String getPnt() {
        return pnt;
    }
}
