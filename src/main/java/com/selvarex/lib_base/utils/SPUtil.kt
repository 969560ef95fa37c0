package com.selvarex.lib_base.utils

import android.content.Context

/**
 * SharedPreferences file `name`, key `key`.
 */
object SPUtil {

    /** Stores value in its own type: an Int as an int, anything else as its string. */
    fun save(context: Context?, name: String, key: String, value: Any?) {
        val editor = context!!.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /** "" when nothing is stored. */
    fun getString(context: Context?, name: String, key: String): String {
        return context!!.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "") ?: ""
    }

    fun getInt(context: Context?, name: String, key: String, default: Int): Int {
        return context!!.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, default)
    }
}
