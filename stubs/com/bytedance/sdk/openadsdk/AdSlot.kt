// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

class AdSlot(val rewardName: String, val rewardAmount: Int) {

    class Builder {
        private var rewardName = ""
        private var rewardAmount = 0

        fun setCodeId(codeId: String) = this

        fun setRewardName(rewardName: String) = apply { this.rewardName = rewardName }

        fun setRewardAmount(rewardAmount: Int) = apply { this.rewardAmount = rewardAmount }

        fun setExpressViewAcceptedSize(width: Float, height: Float) = this

        fun setUserID(userId: String) = this

        fun setOrientation(orientation: Int) = this

        fun build() = AdSlot(rewardName, rewardAmount)
    }
}
