/*
 * Shows one button that asks PayChannel.pay for a result. On success it writes pay status "1"
 * through ServerJudge and finishes. Otherwise it shows a short toast and the screen stays for
 * another try.
 */
package com.selvarex.cat.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import billing.PayChannel

import com.selvarex.cat.utils.ServerJudge
import com.selvarex.lib_base.utils.ToastUtil

/** Pays through the billing channel; once paid, stores the pay status and closes. */
class PayActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val button = Button(this)
        button.text = "付费购买"
        button.setOnClickListener {
            // pay answers synchronously, so the status is stored before finish runs.
            if (PayChannel.pay(this)) {
                ServerJudge.setPayStstua(this, "1")
                finish()
            } else {
                ToastUtil.showShort(this, "支付未完成")
            }
        }
        setContentView(button)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PayActivity::class.java))
        }
    }
}
