// Stand-in for the Hago app's server configs, by business code.
package com.yy.appbase.unifyconfig

import com.yy.appbase.unifyconfig.config.RadioLiveConfig

enum class BssCode { RADIO_LIVE_CONFIG }

object UnifyConfig {
    @JvmField val configs = HashMap<BssCode, Any>(mapOf(BssCode.RADIO_LIVE_CONFIG to RadioLiveConfig()))

    @JvmStatic fun getConfigData(code: BssCode): Any? = configs[code]
}
