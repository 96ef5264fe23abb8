// Stand-in for ycloud's common settings: keeps the record-mode flag.
package com.ycloud.api.common

object SDKCommonCfg {
    @JvmField var pictureMode = false

    @JvmStatic fun setRecordModePicture(mode: Boolean) {
        pictureMode = mode
    }
}
