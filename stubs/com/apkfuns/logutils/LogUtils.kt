// Stand-in for the LogUtils library (com.apkfuns.logutils), which no registry here serves:
// only the member the app calls, logging through android.util.Log.
package com.apkfuns.logutils

import android.util.Log

object LogUtils {

    fun e(message: Any?) {
        Log.e("LogUtils", message.toString())
    }
}
