/*
 * Placeholder tab fragment that only inflates frg_newest_layout, with no title view, no API and no
 * setup after its view is created.
 */
package com.selvarex.cat.fragments

import android.os.Bundle
import android.view.View

import com.selvarex.cat.R
import com.selvarex.cat.net.Api

class NewestFragment : BaseFragment() {
    override fun getTitleView(): View? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_newest_layout
    }

    override fun onApiCreate(): Api? {
        return null
    }

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {

    }
}
