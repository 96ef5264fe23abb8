/*
 * Robolectric base class for the live-room tests. Before each test it puts every process-wide
 * value the service reads back to a known default, then builds a new component manager with a
 * YYLiveService on top of it. Subclasses check behaviour by comparing the broadcast and watch
 * components' call lists against expected strings, so the order of calls matters. They can then
 * change single globals to reach each branch.
 */
package com.yy.voice.liveroom.yyliveroom

import android.widget.FrameLayout
import com.yy.appbase.abtest.newab.NAB
import com.yy.appbase.abtest.newab.NewABDefine
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.http.CommonHttpHeader
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.unifyconfig.BssCode
import com.yy.appbase.unifyconfig.UnifyConfig
import com.yy.appbase.unifyconfig.config.RadioLiveConfig
import com.yy.base.env.RuntimeContext
import com.yy.base.utils.SettingFlags
import com.yy.base.utils.SystemUtils
import com.ycloud.api.common.SDKCommonCfg
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.athena.core.axis.Axis
import tv.athena.live.base.manager.LiveRoomComponentManager

// Each test starts from a new live room and the host app's values at their defaults.
@RunWith(RobolectricTestRunner::class)
abstract class LiveTestBase {
    lateinit var manager: LiveRoomComponentManager
    lateinit var live: YYLiveService
    /**
     * This is a hard cast, so it throws ClassCastException if the RADIO_LIVE_CONFIG entry ever
     * holds another type; tests write config.data to switch server flags on and off.
     */
    val config get() = UnifyConfig.getConfigData(BssCode.RADIO_LIVE_CONFIG) as RadioLiveConfig
    /**
     * Each entry is a call rendered as "name(args)"; both lists are read through the current
     * manager, so they follow any manager a subclass swaps in.
     */
    val calls get() = manager.broadcast.calls
    val watchCalls get() = manager.watch.calls

    /**
     * The objects reset below are singletons, so a value set in one test could otherwise still be
     * in place in the next.
     */
    @Before
    fun resetHostApp() {
        RuntimeContext.sIsHagoPartySdk = false
        RuntimeContext.sPhoneType = ""
        ServiceManagerProxy.aabService.installedBundles.clear()
        SystemUtils.showEnvSetting = false
        SettingFlags.values.clear()
        // With both QUIC tests in group B and no env settings, the rewrite listener keeps the CDN
        // URL off QUIC.
        NewABDefine.CDN_VIDEO_USE_QUIC.test = NAB.B
        NewABDefine.CDN_VIDEO_USE_QUIC2.test = NAB.B
        // A null data makes every radio-live flag read as false, since the readers fall back to
        // false.
        config.data = null
        AccountUtil.uid = 0
        CommonHttpHeader.appVersion = ""
        CommonHttpHeader.hagoDeviceId = ""
        Axis.videoEffectService.dynamicBeauty = false
        SDKCommonCfg.pictureMode = false
        // These are created last, so every test gets empty call lists and a service that was built
        // after the resets.
        manager = LiveRoomComponentManager()
        live = YYLiveService(manager)
    }

    /**
     * This gives a new, empty container on each call; its toString appears in expected call
     * strings, so each test compares against the exact instance it passed in.
     */
    fun view() = FrameLayout(RuntimeEnvironment.getApplication())
}
