// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

import android.os.Handler
import android.os.Looper

class TTAdNative {

    /** Loads asynchronously: the ad arrives through onRewardVideoAdLoad on the main thread. */
    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        Handler(Looper.getMainLooper()).post { listener.onRewardVideoAdLoad(TTRewardVideoAd(adSlot)) }
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)

        fun onRewardVideoCached()

        fun onRewardVideoAdLoad(ad: TTRewardVideoAd)
    }
}
