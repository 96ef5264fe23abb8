package com.yy.voice.yyvoicemanager.yyvoicesdk

import com.yy.appbase.unifyconfig.BssCode
import com.yy.appbase.unifyconfig.UnifyConfig
import com.yy.appbase.unifyconfig.config.RadioLiveConfig

object InnerMediaService {
    // Whether CDN streams are played by several player instances at once.
    fun isCdnMultiInstanceOpen(): Boolean =
        (UnifyConfig.getConfigData(BssCode.RADIO_LIVE_CONFIG) as? RadioLiveConfig)?.data?.cdnMultiInstance ?: false
}
