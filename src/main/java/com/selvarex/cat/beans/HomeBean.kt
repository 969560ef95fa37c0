package com.selvarex.cat.beans

/** One article card on Home: a drawable id, its title and the page it opens. */
data class HomeBean(val img: Int, val title: String, val url: String)
