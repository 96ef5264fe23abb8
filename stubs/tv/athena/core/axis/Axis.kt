// Stand-in for Athena's service locator: it holds the video-effect service.
package tv.athena.core.axis

import tv.athena.live.component.videoeffect.VideoEffectService

object Axis {
    @JvmField val videoEffectService = VideoEffectService()

    @JvmStatic fun <T> getService(cls: Class<T>): T? =
        if (cls.isInstance(videoEffectService)) cls.cast(videoEffectService) else null
}
