/*
 * Plays bundled raw audio clips. Six fixed tiles and a list of seven titled rows each pass a raw
 * resource id to playVideo. The order in viewCreated matters: initView must run before initData,
 * because initData calls notifyDataSetChanged on the lateinit adapter. initData also creates the
 * first, idle MediaPlayer, which playVideo needs because it dereferences isPlaying with !!. A
 * single player is kept in mMediaPlayer and released when the view is destroyed.
 */
package com.selvarex.cat.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.selvarex.cat.R
import com.selvarex.cat.beans.VideoBean
import com.selvarex.cat.net.Api
import com.selvarex.cat.utils.RecyUtils
import com.selvarex.cat.utils.baserecycler.RecyclerAdapter
import com.selvarex.cat.utils.baserecycler.RecyclerViewHolder

class VideoFragment : BaseFragment() {

    var videoArray: ArrayList<VideoBean> = ArrayList<VideoBean>()

    lateinit var videoAdapter: RecyclerAdapter<VideoBean>

    private var mMediaPlayer: MediaPlayer? = null

    override fun getLayoutId(): Int = R.layout.frg_video_layout

    override fun getTitleView(): View? = null

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        initClick()
        initView()
        initData()
    }

    private fun initData() {
        videoArray.clear()
        videoArray.add(VideoBean("快过来", R.raw.music_1))
        videoArray.add(VideoBean("你饿了嘛", R.raw.music_2))
        videoArray.add(VideoBean("你好乖啊", R.raw.music_3))
        videoArray.add(VideoBean("我爱你", R.raw.music_4))
        videoArray.add(VideoBean("你真可爱", R.raw.music_5))
        videoArray.add(VideoBean("我生气了", R.raw.music_6))
        videoArray.add(VideoBean("想我了吗", R.raw.music_7))
        // The notify comes after all seven entries are added, so the list redraws once.
        videoAdapter.notifyDataSetChanged()

        // This player is never started. It exists so that the first playVideo call has a non-null
        // player to check, and that call releases it.
        mMediaPlayer = MediaPlayer()
    }

    private fun initView() {
        videoAdapter = object : RecyclerAdapter<VideoBean>(videoArray) {
            override fun bindData(holder: RecyclerViewHolder?, item: VideoBean?, position: Int) {
                // The listener is set again on every bind, so a recycled row always plays its
                // current item. Tapping the icon and tapping the row (see onItemClick) start the
                // same clip.
                holder?.findViewById<ImageView>(R.id.playVideoClick)?.setOnClickListener {
                    item?.let { playVideo(it.videoUrl) }
                }
                holder?.setText(R.id.adapterTv, item?.title)
            }

            override fun getLayoutIdType(viewType: Int): Int = R.layout.adapter_music
        }

        RecyUtils.setRyLayoutManagerVer(requireView().findViewById(R.id.recyclerView), mContext)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = videoAdapter

        videoAdapter.setOnItemClickListener(object : RecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position is used directly as an index into videoArray, which the adapter was
                // built from.
                playVideo(videoArray[position].videoUrl)
            }
        })
    }

    private fun initClick() {
        requireView().findViewById<LinearLayout>(R.id.musicClick1).setOnClickListener { playVideo(R.raw.mao) }
        requireView().findViewById<LinearLayout>(R.id.musicClick2).setOnClickListener { playVideo(R.raw.tuzi) }
        requireView().findViewById<LinearLayout>(R.id.musicClick3).setOnClickListener { playVideo(R.raw.xiong) }
        requireView().findViewById<LinearLayout>(R.id.musicClick4).setOnClickListener { playVideo(R.raw.shizi) }
        requireView().findViewById<LinearLayout>(R.id.musicClick5).setOnClickListener { playVideo(R.raw.yang) }
        requireView().findViewById<LinearLayout>(R.id.musicClick6).setOnClickListener { playVideo(R.raw.huanxiong) }
    }

    /**
     * Only one clip plays at a time. A playing clip is stopped, and the old player released, before
     * it is replaced.
     * MediaPlayer.create returns a prepared player, so start can follow at once.
     */
    private fun playVideo(video: Int) {
        // This needs mMediaPlayer to be non-null, which initData ensures. If the player were null,
        // the !! would throw a NullPointerException.
        if (mMediaPlayer?.isPlaying!!) {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer.create(mContext, video)
            mMediaPlayer?.start()
        } else {
            // In the idle branch the old player is released without calling stop, since it is not
            // playing. Releasing it each time keeps only one native player alive.
            mMediaPlayer?.release()
            mMediaPlayer = MediaPlayer.create(mContext, video)
            mMediaPlayer?.start()
        }
    }

    override fun onDestroyView() {
        // The release comes before super.onDestroyView so that the clip stops along with the view.
        // The field still points to the released player until initData runs again.
        mMediaPlayer?.release()
        super.onDestroyView()
    }

    override fun onApiCreate(): Api? = null
}
