package com.selvarex.cat.beans

/** One phrase on the Sounds tab: its title and its raw clip id. */
data class VideoBean(val title: String, val videoUrl: Int)
