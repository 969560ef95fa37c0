/*
 * Gives each tab a common lifecycle. The context is kept from onAttach, onCreateView inflates the
 * subclass's layout without attaching it, and onViewCreated passes the finished view to
 * viewCreated, where subclasses bind their content. Each subclass must also supply getTitleView
 * and onApiCreate.
 */
package com.selvarex.cat.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selvarex.cat.net.Api

/**
 * Base of every tab: inflates getLayoutId() and hands the new view to viewCreated.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Valid from onAttach on; reading it before the fragment is attached throws.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated(view, savedInstanceState)
    }

    abstract fun getTitleView(): View?

    abstract fun getLayoutId(): Int

    abstract fun onApiCreate(): Api?

    abstract fun viewCreated(view: View, savedInstanceState: Bundle?)
}
