// Stand-in for the billing channel PayActivity pays through. No payment service is reached: it
// answers unpaid, unless a test sets paid.
package billing

import android.content.Context

object PayChannel {

    /** Only a test sets this. */
    var paid = false

    /** Whether the payment went through. */
    fun pay(context: Context): Boolean = paid
}
