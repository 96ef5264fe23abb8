// Stand-in for Athena's watch component: the audience side, CDN players and remote views.
package tv.athena.live.api.wath

import android.graphics.Bitmap
import android.view.ViewGroup
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveInterconnectStreamInfo
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.player.AbsMediaPlayerEventHandler
import tv.athena.live.player.bean.PlayerStatisticsInfo

enum class AudienceCDNStatus { NONE, PLAYING, STOPPED }

interface AudienceLineStreamInfoListener

class MediaType

interface WatchComponentApi {
    enum class ATHPlayerMode { SINGLETON, MULTIINSTANCE }

    class CdnStopType

    class ATHCdnPlayerConfig

    // Asked by the engine whether a CDN stream is played over QUIC, and at which URL.
    interface ATHRewriteListener {
        fun onRewriteQuicOrUrl(isStreamSupportQuic: Boolean, isConfigSupportQuic: Boolean,
                               result: Boolean, url: String): ATHRewriteResult
    }

    data class ATHRewriteResult(val isQuic: Boolean, val url: String)

    val micInfos: HashMap<Int, LiveInterconnectStreamInfo>?
    val audienceCDNStatus: AudienceCDNStatus?

    fun enableAudioDataIndication(viewGroup: ViewGroup, enablePlay: Boolean): Int
    fun setAudioVolumeIndication(viewGroup: ViewGroup, interval: Int, moreThanThd: Int, lessThanThd: Int, smooth: Int): Int
    fun enableRenderPcmDataCallBack(viewGroup: ViewGroup, enable: Boolean, sampleRate: Int, channel: Int): Int
    fun setATHPlayerMode(mode: ATHPlayerMode)
    fun setATHRewriteListener(listener: ATHRewriteListener)
    fun setLineStreamInfoListener(listener: (AudienceLineStreamInfoListener) -> Unit)
    fun stopPreload()
    fun setBlitzSceneId(sceneId: Long)
    fun startPreload(lineStreamInfo: LineStreamInfo)
    fun setBlitzMediaPlayer(viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo,
                            playerStatisticsInfo: PlayerStatisticsInfo, enableMediaExtraInfoCallBack: Boolean,
                            athMediaPlayerEventHandler: AbsMediaPlayerEventHandler?, useTextureView: Boolean)
    fun stopBlitzMediaPlayer(viewGroup: ViewGroup, type: CdnStopType)
    fun setMultiVideoViewAmount(amount: Int)
    fun startMultiRemotePreview(sid: String, remoteUid: String, renderMode: Int)
    fun stopMultiRemotePreview(sid: String, remoteUid: String)
    fun updateMultiVideoViewLayoutParam(videoPositionWrappers: ArrayList<VideoPositionWrapper>,
                                        bgPositionWrapper: VideoPositionWrapper?, bgBitmap: Bitmap?,
                                        viewContainer: ViewGroup?)
    fun updateATHCdnPlayerConfig(config: ATHCdnPlayerConfig)
    fun switchDefinition(definition: Int)
    fun setDashLiveMode(dashLiveMode: Int)
}
