// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

object TTAdConstant {

    enum class RitScenes { CUSTOMIZE_SCENES }
}
