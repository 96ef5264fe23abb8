// Stand-in for the Hago app's app-bundle service: answers from the bundles the app installed.
package com.yy.appbase.aab

interface IAABService {
    fun isBundleComplete(name: String): Boolean
}

class AABService : IAABService {
    @JvmField val installedBundles = HashSet<String>()

    override fun isBundleComplete(name: String) = name in installedBundles
}
