// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: called
// members only; no ad network is reached.
package com.bytedance.sdk.openadsdk

interface TTAppDownloadListener {
    fun onIdle()

    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String)

    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String)

    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String)

    fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String)

    fun onInstalled(fileName: String, appName: String)
}
