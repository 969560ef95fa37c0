/*
 * Reads the installed app's own versionCode through PackageManager, using the deprecated int
 * field.
 */
package com.selvarex.cat.utils

import android.content.Context

object PackageUtils {

    /** The installed package's versionCode. */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
