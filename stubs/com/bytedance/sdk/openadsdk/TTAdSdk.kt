// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {

    fun getAdManager(): TTAdManager = TTAdManager()
}

class TTAdManager {

    fun createAdNative(context: Context): TTAdNative = TTAdNative()
}
