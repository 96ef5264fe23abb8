// Stand-ins for the Hago app's setting flags, environment switch and string helper.
package com.yy.base.utils

object SettingFlags {
    // The settings the user set on the app's test-env page, by key.
    @JvmField val values = HashMap<String, Any>()

    @JvmStatic fun getBoolean(key: String, defaultValue: Boolean) = values[key] as? Boolean ?: defaultValue
    @JvmStatic fun getIntValue(key: String, defaultValue: Int) = values[key] as? Int ?: defaultValue
}

object SystemUtils {
    @JvmField var showEnvSetting = false

    @JvmStatic fun isShowEnvSetting() = showEnvSetting
}

object StringUtils {
    @JvmStatic fun isNotEmpty(text: CharSequence?) = !text.isNullOrEmpty()
}
