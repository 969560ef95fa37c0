package com.selvarex.cat.net

/**
 * The network API a fragment may create in onApiCreate; no screen uses one yet.
 */
interface Api
