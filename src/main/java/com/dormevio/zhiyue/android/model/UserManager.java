/*
 * Wraps the private "user" SharedPreferences file and stores the WeChat token under the
 * "weixin_token" key.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

    private final SharedPreferences preferences;

    public UserManager(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void setWeiXinToken(String token) {
        // apply() writes to disk in the background, but a later read in the same process sees the
        // new value at once.
        preferences.edit().putString("weixin_token", token).apply();
    }
}
