/*
 * Checks the Home tab under Robolectric on a tall screen. Both the card list and the four shortcut
 * images must start WebViewActivity with the expected page. openedUrl takes the next started
 * intent, builds a WebViewActivity from it and reads the address its WebView last loaded, so each
 * tap is checked from click to page load.
 */
package com.selvarex.cat

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvarex.cat.activitys.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A height of 1200dp lets all eight cards be laid out as children at once, so childCount and
 * getChildAt reach every card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeTest {

    /** Follows the Intent the tap started and returns the URL the web page loaded. */
    private fun openedUrl(activity: MainActivity): String? {
        // nextStartedActivity removes the intent from the queue, so each call sees only the latest
        // tap; if nothing was started it is null and the next line throws.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(contentOf(page) as WebView).lastLoadedUrl
    }

    @Test
    fun listsEightCardsThatOpenTheirPages() {
        // rebuildTab makes the fragment inflate and bind its view again before the rows are
        // counted.
        val activity = launchMain().apply { rebuildTab() }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(8, list.childCount)
        assertEquals("无毛猫，猫界黑社会老大，你敢养吗？", list.getChildAt(5).findViewById<TextView>(R.id.adapterTv).text)
        val img = list.getChildAt(1).findViewById<ImageView>(R.id.adapterImg)
        // Tries up to 100 times with 20 ms sleeps, about two seconds, until the image is set,
        // idling the main looper between tries so posted work runs.
        for (i in 0 until 100) {
            if (img.drawable != null) break
            Thread.sleep(20)
            idle()
        }
        assertNotNull(img.drawable)
        // Taps the third card, which must open its own page.
        list.getChildAt(2).performClick()
        assertEquals("https://mp.weixin.qq.com/s/NFtM8TdcKY4xBg3Q9B-EAA", openedUrl(activity))
    }

    @Test
    fun shortcutsOpenTheirPages() {
        val activity = launchMain()
        val urls = listOf("S93Z7DwL2tQ2Z_yWK7lcbw", "fOho3npYaptSDKuwtTSwtg", "EamG__ALFWZlqOnIrn2VQA", "v4l-IF7ybCqX5u_7G5p0Iw")
        // Shortcut i must open the page whose path ends in urls[i].
        listOf(R.id.functionClick1, R.id.functionClick2, R.id.functionClick3, R.id.functionClick4).forEachIndexed { i, id ->
            activity.findViewById<ImageView>(id).performClick()
            assertEquals("https://mp.weixin.qq.com/s/" + urls[i], openedUrl(activity))
        }
    }
}
