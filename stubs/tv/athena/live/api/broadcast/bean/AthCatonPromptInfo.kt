// Stand-in for Athena's stutter-report info: who streams what, from which app and phone.
package tv.athena.live.api.broadcast.bean

data class AthCatonPromptInfo(
    val uid: String,
    val cid: String,
    val appVersion: String,
    val deviceId: String,
    val flag: Boolean,
    val phoneType: String,
    val extra: String
)
