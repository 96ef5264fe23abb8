// Stand-in for the Hago app's AB tests: each carries the group the app assigned to the user.
package com.yy.appbase.abtest.newab

import com.yy.appbase.abtest.IAB

enum class NAB : IAB { A, B }

class NewABDefine {
    @JvmField var test: IAB = NAB.B

    companion object {
        @JvmField val CDN_VIDEO_USE_QUIC = NewABDefine()
        @JvmField val CDN_VIDEO_USE_QUIC2 = NewABDefine()
    }
}
