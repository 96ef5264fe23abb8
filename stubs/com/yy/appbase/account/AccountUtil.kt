// Stand-in for the Hago app's account: the signed-in uid.
package com.yy.appbase.account

object AccountUtil {
    @JvmField var uid = 0L

    @JvmStatic fun getUid() = uid
}
