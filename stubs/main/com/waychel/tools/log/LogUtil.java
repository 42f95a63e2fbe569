/*
 * Stand-in for the outside logging library com.waychel.tools.log, which no registry serves:
 * only the member that this project calls, writing to android.util.Log.
 */
package com.waychel.tools.log;

import android.util.Log;

public class LogUtil {
    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
