// Stand-in for the Hago app's service registry: it holds the app-bundle service.
package com.yy.appbase.service

import com.yy.appbase.aab.AABService

object ServiceManagerProxy {
    @JvmField val aabService = AABService()

    @JvmStatic fun <T> getService(cls: Class<T>): T = cls.cast(aabService)
}
