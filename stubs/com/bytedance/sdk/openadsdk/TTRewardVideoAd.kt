// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

import android.app.Activity

class TTRewardVideoAd(private val adSlot: AdSlot) {

    private var listener: RewardAdInteractionListener? = null

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    fun setDownloadListener(listener: TTAppDownloadListener) {
    }

    /** Plays the whole video at once: shown, completed, rewarded with the slot's reward, closed. */
    fun showRewardVideoAd(activity: Activity?, scene: TTAdConstant.RitScenes, sceneName: String) {
        listener?.onAdShow()
        listener?.onVideoComplete()
        listener?.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName)
        listener?.onAdClose()
    }

    interface RewardAdInteractionListener {
        fun onAdShow()

        fun onAdVideoBarClick()

        fun onAdClose()

        fun onVideoComplete()

        fun onVideoError()

        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String)

        fun onSkippedVideo()
    }
}
