package com.yy.voice.mediav1impl

import com.yy.appbase.unifyconfig.BssCode
import com.yy.appbase.unifyconfig.UnifyConfig
import com.yy.appbase.unifyconfig.config.RadioLiveConfig

object VideoUtils {
    // The trans id that RTC subscribes by default in auto definition.
    fun getAutoDefaultTransId(): Int =
        (UnifyConfig.getConfigData(BssCode.RADIO_LIVE_CONFIG) as? RadioLiveConfig)?.data?.autoDefaultTransId ?: 0
}
