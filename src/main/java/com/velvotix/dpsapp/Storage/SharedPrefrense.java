/*
 * Keeps the signed-in user as JSON under the key "user" in the private "dpsapp" preferences.
 * SaveUser writes to disk asynchronously with apply, but the in-memory store serves later reads at
 * once. getUser returns null when nothing was saved.
 */
package com.velvotix.dpsapp.Storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvotix.dpsapp.Model.User;

public class SharedPrefrense {
    private final SharedPreferences preferences;

    public SharedPrefrense(Context context) {
        preferences = context.getSharedPreferences("dpsapp", Context.MODE_PRIVATE);
    }

    // Android shares one SharedPreferences per name, so every instance reads the same store
    public static SharedPrefrense getmInstance(Context context) {
        return new SharedPrefrense(context);
    }

    public void SaveUser(User user) {
        preferences.edit().putString("user", new Gson().toJson(user)).apply();
    }

    public User getUser() {
        return new Gson().fromJson(preferences.getString("user", null), User.class);
    }
}
