/*
 * Shows a fixed template layout with no title view and no API, and does nothing once the view is
 * created.
 */
package com.selvarex.cat.fragments

import android.os.Bundle
import android.view.View

import com.selvarex.cat.R
import com.selvarex.cat.net.Api

class ShareFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.frg_template_layout

    override fun getTitleView(): View? = null

    override fun viewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onApiCreate(): Api? = null
}
