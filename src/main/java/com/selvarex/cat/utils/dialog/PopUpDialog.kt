package com.selvarex.cat.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup

object PopUpDialog {

    /** A dialog holding layoutId, its window at gravity and the full width. */
    fun btmMatchLog(context: Context, layoutId: Int, gravity: Int): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(layoutId)
        dialog.window?.setGravity(gravity)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
