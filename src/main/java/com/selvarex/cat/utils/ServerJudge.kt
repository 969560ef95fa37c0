/*
 * Saves three server-supplied values through SPUtil, each under its own name and key, and reads
 * them back. The string getters turn an empty value into "0". The version getter defaults to 0 and
 * returns the number as a string. The private fields only hold the last value read, because every
 * getter reads storage again.
 */
package com.selvarex.cat.utils

import android.content.Context
import android.text.TextUtils

import com.selvarex.lib_base.utils.SPUtil

object ServerJudge {
    private var comStatus = "0"//是否有指令，0：无 1：有 数据库获取是否转化为String
    private var payStatus = "0"//是否有支付渠道，0：无 1：有 数据库获取是否转化为String
    private var appVersion: Int = 0//安装包版本 数据库获取转化为Integer

    fun setComStatus(context: Context?, comData: String?) {
        SPUtil.save(context,"command", "command_key", comData)
    }

    fun setPayStstua(context: Context?, payData: String?) {
        SPUtil.save(context,"pay_status", "pay_status_key", payData)
    }

    fun setVersion(context: Context?, versionCode: Int?) {
        SPUtil.save(context,"version", "version_key", versionCode)
    }

    fun getComStatus(context: Context?): String {
        // TextUtils.isEmpty is true for both null and "", so a missing value reads as "0".
        comStatus = SPUtil.getString(context,"command", "command_key")
        if (TextUtils.isEmpty(comStatus)) {
            comStatus = "0"
        }
        return comStatus
    }

    fun getPayStatus(context: Context?): String {
        payStatus = SPUtil.getString(context,"pay_status", "pay_status_key")
        if (TextUtils.isEmpty(payStatus)) {
            payStatus = "0"
        }
        return payStatus
    }

    fun getVersion(context: Context?): String {
        appVersion = SPUtil.getInt(context,"version", "version_key", 0)
        // The value is returned as a string. JudgeUtils converts it back with toInt, which always
        // succeeds because it started as an Int.
        return appVersion.toString()
    }


}
