// Stand-in for the Hago app's common HTTP header values.
package com.yy.appbase.http

object CommonHttpHeader {
    @JvmField var appVersion = ""
    @JvmField var hagoDeviceId = ""

    @JvmStatic fun getAppAppVer() = appVersion
    @JvmStatic fun getHagoDeviceId() = hagoDeviceId
}
