/*
 * Holds an app-specific permission name as a generated string constant.
 */
package com.dormevio.zhiyue.android.app1227610;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String app1227610 = "getui.permission.GetuiService.com.cutt.zhiyue.android.app1227610";
    }
}
