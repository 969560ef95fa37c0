/*
 * Works out a boolean switch from stored values. Comparing the stored server version with the
 * installed version code decides which stored flags can turn the switch off. In every other case
 * it returns true.
 */
package com.selvarex.cat.utils

import android.content.Context

import com.selvarex.lib_base.utils.SPUtil

object JudgeUtils {

    fun BackgroundUtils(context: Context): Boolean{
        val version = ServerJudge.getVersion(context)
        // These lines read the raw stored strings, not ServerJudge's getters, so only an explicit
        // "0" or "1" matches.
        val  payStatusU = SPUtil.getString(context, "pay_status", "pay_status_key")
        val  comDataU = SPUtil.getString(context, "command", "command_key")

        // For example, with stored version 5 and installed version 4, a pay status of "0" returns
        // false. With both at 3, false needs command "1" and pay status "0".
        if (version.toInt() > PackageUtils.getVersionCode(context)) {//是否为新包
            if ("0" == payStatusU) {//true 新包
                return false
            }
        } else {//false 老包
            if ("1" == comDataU && "0" == payStatusU){//接口设置为有指令
                return false
            }
        }
        return true
    }
}
