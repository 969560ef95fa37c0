/*
 * Fills a banner with three entries that all use the same drawable, and draws each page by setting
 * that drawable as the background of an ImageView in the page layout. viewCreated first builds the
 * list, then passes it to the banner with the page layout, then registers the loader that turns
 * each model into its image.
 */
package com.selvarex.cat.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.selvarex.cat.R
import com.selvarex.cat.beans.XbannerDataBean
import com.selvarex.cat.net.Api
import com.stx.xhb.xbanner.XBanner

class RecomFragment : BaseFragment() {

    private val imgArr: IntArray = intArrayOf(R.drawable.home_banner, R.drawable.home_banner, R.drawable.home_banner)

    private val xbannerDataBeans = ArrayList<XbannerDataBean>()

    override fun getLayoutId(): Int = R.layout.frg_recom_layout

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first stops a second view creation from adding to the old entries, which would
        // give six pages instead of three.
        xbannerDataBeans.clear()
        for (img in imgArr) {
            val xbannerDataBean = XbannerDataBean()
            xbannerDataBean.img = img
            xbannerDataBeans.add(xbannerDataBean)
        }
        requireView().findViewById<XBanner>(R.id.xbanner)?.setBannerData(R.layout.home_img_layout, xbannerDataBeans)
        requireView().findViewById<XBanner>(R.id.xbanner)?.loadImage { banner, model, view, position ->
            val img = view.findViewById<ImageView>(R.id.img)
            // The cast holds because the only models given to the banner are the XbannerDataBean
            // entries passed just above.
            img.setBackgroundResource((model as XbannerDataBean).img)
        }
    }

    override fun getTitleView(): View? = null

    override fun onApiCreate(): Api? = null
}
