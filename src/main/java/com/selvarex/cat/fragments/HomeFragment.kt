/*
 * Home screen fragment: when its view is created it builds an ad loader and requests a rewarded
 * video. It also wires two recording buttons and four link buttons, and fills a vertical list of
 * article cards that open in a web view. Both recording buttons pass one gate. When
 * JudgeUtils.BackgroundUtils returns true and all four storage, wake-lock and audio permissions
 * are granted, they open CatActivity or PeopleActivity directly. Otherwise a dialog offers payment
 * or a rewarded video. The button pressed is kept in functionType so the video's completion
 * callback can open the matching activity, and mttRewardVideoAd holds at most one loaded ad.
 */
package com.selvarex.cat.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.selvarex.cat.R
import com.selvarex.cat.activitys.CatActivity
import com.selvarex.cat.activitys.PayActivity
import com.selvarex.cat.activitys.PeopleActivity
import com.selvarex.cat.activitys.WebViewActivity
import com.selvarex.cat.beans.HomeBean
import com.selvarex.cat.net.Api
import com.selvarex.cat.utils.JudgeUtils
import com.selvarex.cat.utils.RecyUtils
import com.selvarex.cat.utils.baserecycler.RecyclerAdapter
import com.selvarex.cat.utils.baserecycler.RecyclerViewHolder
import com.selvarex.cat.utils.dialog.PopUpDialog
import com.selvarex.lib_base.utils.ToastUtil

class HomeFragment : BaseFragment() {

    /**
     * Created in viewCreated before loadAd runs, because loadAd dereferences it with !! and would
     * throw if it were still null.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Assigned in initView, and initData calls notifyDataSetChanged on it, so initView must run
     * first or the lateinit access throws.
     */
    lateinit var homeAdapter: RecyclerAdapter<HomeBean>
    /**
     * Set when a load succeeds and cleared right after popupPay shows it, so each loaded ad is
     * shown at most once from that path.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Backing list for the card list; the item click handler reads it by adapter position, so its
     * order must match what the adapter displays.
     */
    private var homeArray: ArrayList<HomeBean> = ArrayList()

    //是否正在下载,下载展示会回调多次
    var mHasShowDownloadActive = false

    override fun getTitleView(): View? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_home_layout
    }

    override fun onApiCreate(): Api? {
        return null
    }

    /**
     * Order matters here: the ad loader must exist before loadAd, and the adapter must exist
     * before initData notifies it.
     */
    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        loadAd()
        initClick()
        initView()
        initData()
    }

    private fun initClick() {
        //猫咪声音
        view!!.findViewById<ImageView>(R.id.recordClick1).setOnClickListener {
            // Recorded before the gate so that, if the user chooses the rewarded video instead,
            // onVideoComplete later opens CatActivity.
            functionType = 1
            // A true result skips the pay dialog entirely; false sends the user to popupPay to
            // either buy or watch a video.
            if (JudgeUtils.BackgroundUtils(mContext)) {
                // All four permissions must already be granted; this only checks them and never
                // requests them, so any missing one just shows a toast.
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.WAKE_LOCK
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    CatActivity.startActivity(mContext)
                } else {
                    ToastUtil.showShort(mContext, "为了可以正常录音,请给予必要的权限")
                }
            } else {
                popupPay()
            }

        }


        //人类声音
        view!!.findViewById<ImageView>(R.id.recordClick2).setOnClickListener {
            // Same gate as the cat button, but the value 2 makes a completed video open
            // PeopleActivity instead.
            functionType = 2
            if (JudgeUtils.BackgroundUtils(mContext)) {
                if (ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.WAKE_LOCK
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    PeopleActivity.startActivity(mContext)
                } else {
                    ToastUtil.showShort(mContext, "为了可以正常录音,请给予必要的权限")
                }
            } else {
                popupPay()
            }
        }

        //功能入口
        view!!.findViewById<ImageView>(R.id.functionClick1).setOnClickListener {
            // Each of the four entry buttons opens a fixed article page in WebViewActivity.
            WebViewActivity.startActivity(mContext, "https://mp.weixin.qq.com/s/S93Z7DwL2tQ2Z_yWK7lcbw")
        }
        //功能入口
        view!!.findViewById<ImageView>(R.id.functionClick2).setOnClickListener {
            WebViewActivity.startActivity(mContext, "https://mp.weixin.qq.com/s/fOho3npYaptSDKuwtTSwtg")
        }
        //功能入口
        view!!.findViewById<ImageView>(R.id.functionClick3).setOnClickListener {
            WebViewActivity.startActivity(mContext, "https://mp.weixin.qq.com/s/EamG__ALFWZlqOnIrn2VQA")
        }
        //功能入口
        view!!.findViewById<ImageView>(R.id.functionClick4).setOnClickListener {
            WebViewActivity.startActivity(mContext, "https://mp.weixin.qq.com/s/v4l-IF7ybCqX5u_7G5p0Iw")
        }
    }

    /**
     * Clears first so a repeated call does not duplicate cards; each entry pairs a drawable, a
     * title and an article address, and several entries reuse the first card image.
     */
    private fun initData() {
        homeArray.clear()
        homeArray.add(HomeBean(R.drawable.home_card1, "和猫咪一起睡觉，存在哪些风险？？？", "https://mp.weixin.qq.com/s/hKSvgbxfnO4hbFqcJ8m9Cg"))
        homeArray.add(HomeBean(R.drawable.home_card2, "你知道世界上，现存体型最小的猫科动物，是什么吗？？？", "https://mp.weixin.qq.com/s/VkJPYuippywwFQdUaRaSgw"))
        homeArray.add(HomeBean(R.drawable.home_card3, "猫咪九种睡姿，代表着对你的不同信任程度", "https://mp.weixin.qq.com/s/NFtM8TdcKY4xBg3Q9B-EAA"))
        homeArray.add(HomeBean(R.drawable.home_card4, "猫咪不爱喝水怎么办？这几个方法，赶紧收藏起来！！！", "https://mp.weixin.qq.com/s/Gr3FVyCYHCikxbniiDUE9g"))
        homeArray.add(HomeBean(R.drawable.home_card1, "养一只傻缺猫，是一种怎样的体验？", "https://mp.weixin.qq.com/s/kg0GcY9uLmkitUL3Qk2Trw"))
        homeArray.add(HomeBean(R.drawable.home_card1, "无毛猫，猫界黑社会老大，你敢养吗？", "https://mp.weixin.qq.com/s/xW4j6lZXckUP7W3p-Tx5OA"))
        homeArray.add(HomeBean(R.drawable.home_card1, "谁说猫不如狗聪明？真正开挂起来秒杀汪星人", "https://mp.weixin.qq.com/s/ENsVfLCo7D0jOBH_gmxc2A"))
        homeArray.add(HomeBean(R.drawable.home_card1, "养猫攻略——猫咪常备药品清单大全", "https://mp.weixin.qq.com/s/92v9NiqVfKQI99OLHumZFw"))
        // Refreshes the RecyclerView, which already had the adapter attached in initView before
        // these items were added.
        homeAdapter.notifyDataSetChanged()

    }

    /**
     * Suppresses the unused-result lint warning on the Glide call chain inside bindData.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        homeAdapter =
            object : RecyclerAdapter<HomeBean>(homeArray) {
                // Binds one card: Glide loads the drawable id from item.img into adapterImg, and
                // the title goes into adapterTv; the safe calls skip binding when the holder is
                // null or the view is not found.
                override fun bindData(holder: RecyclerViewHolder?, item: HomeBean?, position: Int) {
                    holder?.findViewById<ImageView>(R.id.adapterImg)?.let {
                        Glide.with(mContext).load(item?.img).into(it)
                    }
                    holder?.setText(R.id.adapterTv, item?.title)
                }

                // Every row uses the same layout whatever the viewType.
                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.adapter_home
                }
            }

        // The vertical layout manager is set on the same RecyclerView that receives the adapter on
        // the next line.
        RecyUtils.setRyLayoutManagerVer(view!!.findViewById(R.id.recyclerView), mContext)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = homeAdapter
        homeAdapter.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Uses the clicked position to pick that card's article address from homeArray.
                WebViewActivity.startActivity(mContext, homeArray[position].url)
            }
        })
    }

    //功能类型  声音  人类
    var functionType = 1

    /**
     * Starts an asynchronous rewarded-video request. Nothing is shown here; the loaded ad is only
     * stored, and popupPay shows it later. The slot asks for one reward unit, a 500 by 500
     * template size and orientation 1.
     */
    private fun loadAd() {
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setRewardName("检测") //奖励的名称
                .setRewardAmount(1) //奖励的数量
                .setExpressViewAcceptedSize(500f, 500f)//个性化模板广告的大小
                .setUserID("YOUR_USER_ID")//用户id,必传参数
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build()
        mTTAdNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Load failures are only logged, so mttRewardVideoAd stays null and the next video
            // choice in popupPay starts another load.
            override fun onError(code: Int, message: String) {
                LogUtils.e("Callback --> onError: $code, $message")
            }

            override fun onRewardVideoCached() {
                LogUtils.e("Callback --> onRewardVideoCached")
            }

            // The interaction and download listeners are attached as soon as the ad arrives, so
            // they are in place before popupPay can show it.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                LogUtils.e("Callback --> onRewardVideoAdLoad")
                //设置广告互动监听回调
                mttRewardVideoAd = ad
                mttRewardVideoAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        LogUtils.e("Callback --> rewardVideoAd show")
                    }

                    override fun onAdVideoBarClick() {
                        LogUtils.e("Callback --> rewardVideoAd bar click")
                    }

                    override fun onAdClose() {
                        LogUtils.e("Callback --> rewardVideoAd close")
                    }

                    override fun onVideoComplete() {
                        // Opens the screen chosen by the last recording button: 1 opens
                        // CatActivity, 2 opens PeopleActivity, and any other value opens nothing.
                        // Access is granted on video completion, while onRewardVerify only logs.
                        when (functionType) {
                            1 -> {
                                CatActivity.startActivity(mContext)
                            }
                            2 -> {
                                PeopleActivity.startActivity(mContext)
                            }
                        }
                    }

                    override fun onVideoError() {
                        LogUtils.e("Callback --> rewardVideoAd error")
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String) {
                        LogUtils.e("Callback --> ok")
                    }
                    override fun onSkippedVideo() {
                        LogUtils.e("Callback --> rewardVideoAd has onSkippedVideo")
                    }
                })
                //设置下载监听回调
                mttRewardVideoAd!!.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        // Resets the flag so the next active download logs its status message
                        // again.
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        Log.d(
                            "DML",
                            "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                        // onDownloadActive fires repeatedly while a download progresses; the flag
                        // limits the status message to the first call of each active run.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                            LogUtils.e("下载中，点击下载区域暂停")
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        Log.d(
                            "DML",
                            "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                        LogUtils.e("下载暂停，点击下载区域继续")
                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        Log.d(
                            "DML",
                            "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                        )
                        LogUtils.e("下载失败，点击下载区域重新下载")
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName)
                        LogUtils.e("下载完成，点击下载区域重新下载")
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName)
                        LogUtils.e("安装完成，点击下载区域打开")
                    }
                })
            }
        })
    }

    /**
     * Shows a centred dialog with two choices, paying or watching a rewarded video, and dismisses
     * it after either one is taken.
     */
    fun popupPay() {
        val dialogs: Dialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_sel_pay, Gravity.CENTER)
        dialogs.show()
        //付费购买
        dialogs.findViewById<View>(R.id.pay_click).setOnClickListener {
            // Payment opens PayActivity and leaves functionType unused.
            PayActivity.startActivity(mContext)
            dialogs.dismiss()
        }
        //观看激励视频广告
        dialogs.findViewById<View>(R.id.advertising_click).setOnClickListener {
            // When no ad is loaded, this click only starts a new load. Because loading is
            // asynchronous, the show call below then does nothing, and the user has to pick the
            // video option again once the ad has arrived.
            if (mttRewardVideoAd == null) {
                loadAd()
            }
            //展示广告，并传入广告展示的场景
            mttRewardVideoAd?.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "请勿关闭应用")
            // Cleared after showing so a used ad is never shown twice; the next video choice
            // triggers a fresh load.
            mttRewardVideoAd = null
            dialogs.dismiss()
        }
    }
}
