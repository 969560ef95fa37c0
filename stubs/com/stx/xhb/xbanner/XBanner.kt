// Stand-in for the XBanner library (com.stx.xhb.xbanner), which no registry here serves: a small
// banner pager on androidx's ViewPager with the two members the app calls.
package com.stx.xhb.xbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class XBanner(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var loader: ((XBanner, Any?, View, Int) -> Unit)? = null

    /** One page a model, each inflating layoutId and handing its view and model to the loader. */
    fun setBannerData(layoutId: Int, models: List<*>) {
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = models.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = LayoutInflater.from(context).inflate(layoutId, container, false)
                loader?.invoke(this@XBanner, models[position], view, position)
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }

    fun loadImage(loader: (banner: XBanner, model: Any?, view: View, position: Int) -> Unit) {
        this.loader = loader
    }
}
