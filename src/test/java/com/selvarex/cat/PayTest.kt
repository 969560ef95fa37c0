/*
 * Drives the popup that a Home recording entry shows when access is refused, and the pay screen
 * itself. Before each test the stored version is set to 2 and the pay status to "0", which
 * RecordTest.accessRule expects to deny access. After each test PayChannel.paid is reset, because
 * that object and its flag outlive a single test.
 */
package com.selvarex.cat

import android.widget.ImageView

import billing.PayChannel

import com.selvarex.cat.activitys.*
import com.selvarex.cat.utils.ServerJudge

import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class PayTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun failTheCheck() {
        ServerJudge.setVersion(app, 2)
        ServerJudge.setPayStstua(app, "0")
    }

    @After
    fun unpaid() {
        PayChannel.paid = false
    }

    // Opens Home, taps an entry, then taps a choice in the latest dialog. The choice must also
    // dismiss the dialog, and the name of the started activity is returned.
    private fun popupChoice(entry: Int, choice: Int): String {
        val activity = launchMain()
        activity.findViewById<ImageView>(entry).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(choice).performClick()
        assertFalse(dialog.isShowing)
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun adOpensTheScreenOfTheEntryTapped() {
        // Both entries share the advertising button, so the screen that opens depends only on the
        // entry that showed the dialog.
        assertEquals(CatActivity::class.java.name, popupChoice(R.id.recordClick1, R.id.advertising_click))
        assertEquals(PeopleActivity::class.java.name, popupChoice(R.id.recordClick2, R.id.advertising_click))
    }

    @Test
    fun payStoresStatusOnlyWhenPaid() {
        assertEquals(PayActivity::class.java.name, popupChoice(R.id.recordClick1, R.id.pay_click))
        // The pay screen is built directly, because the intent seen by popupChoice is only
        // recorded, not launched.
        val screen = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // paid is still false, so this tap must toast and leave the status at "0".
        contentOf(screen).performClick()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertEquals("0", ServerJudge.getPayStatus(app))
        PayChannel.paid = true
        contentOf(screen).performClick()
        assertEquals("1", ServerJudge.getPayStatus(app))
        // A successful payment also closes the screen.
        assertTrue(screen.isFinishing)
    }
}
