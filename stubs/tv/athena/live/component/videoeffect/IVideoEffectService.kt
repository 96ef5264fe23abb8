// Stand-in for Athena's video-effect service: keeps the dynamic-beauty flag.
package tv.athena.live.component.videoeffect

interface IVideoEffectService {
    fun enableDynamicBeauty(enable: Boolean)
}

class VideoEffectService : IVideoEffectService {
    @JvmField var dynamicBeauty = false

    override fun enableDynamicBeauty(enable: Boolean) {
        dynamicBeauty = enable
    }
}
