package com.selvarex.cat.activitys

import android.content.Context
import android.content.Intent

/** The human-sound recording screen: CatActivity's recorder under its own title and file. */
class PeopleActivity : CatActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PeopleActivity::class.java))
        }
    }
}
