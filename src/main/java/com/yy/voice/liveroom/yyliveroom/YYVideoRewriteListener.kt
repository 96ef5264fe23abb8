/*
 * Decides for each rewrite request whether stream playback uses QUIC, and returns the URL
 * unchanged together with that flag. Outside the env-setting mode the choice follows two AB tests;
 * inside it, a local setting flag decides.
 */
package com.yy.voice.liveroom.yyliveroom

import com.yy.appbase.abtest.IAB
import com.yy.appbase.abtest.newab.NAB
import com.yy.appbase.abtest.newab.NewABDefine
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.utils.SettingFlags
import com.yy.base.utils.SystemUtils

import tv.athena.live.api.wath.WatchComponentApi

class YYVideoRewriteListener internal constructor() : WatchComponentApi.ATHRewriteListener {
    /**
     * Only isStreamSupportQuic affects the decision; isConfigSupportQuic and result are only
     * logged.
     */
    override fun onRewriteQuicOrUrl(
            isStreamSupportQuic: Boolean, isConfigSupportQuic: Boolean,
            result: Boolean, url: String): WatchComponentApi.ATHRewriteResult {
        val quicTest: IAB = NewABDefine.CDN_VIDEO_USE_QUIC.test
        val quicTest2: IAB  = NewABDefine.CDN_VIDEO_USE_QUIC2.test
        // Defaults to true, so in the env-setting mode a QUIC-capable stream uses QUIC until this
        // flag is set off.
        val settingUseQuic = SettingFlags.getBoolean("cdn_use_quic", true)
        MLog.info("LiveComponentFactory", "isStreamSupportQuic:$isStreamSupportQuic, " +
                "isConfigSupportQuic;$isConfigSupportQuic" +
                ", result:$result, test" +
                ":$quicTest, test2:$quicTest2" +
                "settingUseQuic:$settingUseQuic" +
                ", " +
                "env:${SystemUtils.isShowEnvSetting()}")
        var isQuic: Boolean

        // Either AB test in group A is enough, but a stream without QUIC support always yields
        // false.
        if (!SystemUtils.isShowEnvSetting()) {
            //判断QUIC AB 测试,根据当前用户命中ABTest测试结果判断是否使用QUIC，false 不走QUIC
            isQuic = isStreamSupportQuic&&(quicTest == NAB.A || quicTest2==NAB.A)
        } else {
            /**
             * test env 下开放当前配置开关
             */
            isQuic = isStreamSupportQuic && settingUseQuic
        }
        MLog.info("LiveComponentFactory", "onRewriteQuicOrUrl hago:${RuntimeContext.sIsHagoApp}, result:${
            isQuic
        }, " +
                "rewriteUrl:$url")

        return WatchComponentApi.ATHRewriteResult(isQuic, url)
    }
}
