// Stand-ins for the Hago app's backup-host and radio-live configs.
package com.yy.appbase.unifyconfig.config

object BackupHostConfig {
    @JvmField val sReplaceHostList = HashMap<String, String>()
    @JvmField val sHardCodeHostMap = HashMap<String, String>()
}

class RadioLiveConfig {
    // Null until the server config arrives.
    @JvmField var data: RadioLiveConfigData? = null
}

class RadioLiveConfigData(
    @JvmField var dynamicBeauty: Boolean = false,
    @JvmField var cameraSelfColect: Boolean = false,
    @JvmField var cdnMultiInstance: Boolean = false
)
