package com.selvarex.cat.beans

/** One banner page: the drawable id shown as its background. */
class XbannerDataBean {
    var img: Int = 0
}
