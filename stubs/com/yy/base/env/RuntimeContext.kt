// Stand-in for the Hago app's RuntimeContext: the app sets these values at start.
package com.yy.base.env

object RuntimeContext {
    @JvmField var sIsHagoApp = true
    @JvmField var sIsHagoPartySdk = false
    @JvmField var sPhoneType = ""

    @JvmStatic fun isHagoPartySdk() = sIsHagoPartySdk
}
