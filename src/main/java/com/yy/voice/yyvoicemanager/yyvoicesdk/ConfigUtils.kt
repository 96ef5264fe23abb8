package com.yy.voice.yyvoicemanager.yyvoicesdk

import com.yy.appbase.unifyconfig.BssCode
import com.yy.appbase.unifyconfig.UnifyConfig
import com.yy.appbase.unifyconfig.config.RadioLiveConfig

object ConfigUtils {
    // Whether the live camera is collected by this app (ycloud) instead of Thunder's preview.
    fun cameraSelfColect(): Boolean =
        (UnifyConfig.getConfigData(BssCode.RADIO_LIVE_CONFIG) as? RadioLiveConfig)?.data?.cameraSelfColect ?: false
}
