// Stand-ins for Athena's broadcast and watch components: each call is appended to `calls` as
// name(args) and Int calls answer `answer`, Thunder's success code 0 unless a test sets another;
// what a caller reads back comes from what it was told.
package tv.athena.live.base.manager

import android.graphics.Bitmap
import android.view.ViewGroup
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderRtcConstant.CompressorParam
import com.thunder.livesdk.ThunderRtcConstant.LimterParam
import com.thunder.livesdk.ThunderRtcConstant.ReverbExParameter
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.ycloud.adapteriath.ATHCustomVideoCameraImp
import com.ycloud.api.videorecord.VideoSurfaceView
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveInterconnectStreamInfo
import java.nio.ByteBuffer
import tv.athena.live.api.broadcast.IAudioFilePlayer
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.ILivePublishQualityListener
import tv.athena.live.api.broadcast.bean.AthCatonPromptInfo
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.api.wath.AudienceCDNStatus
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MediaType
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.basesdk.config.ATHRtcVideoTransConfig
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener
import tv.athena.live.player.AbsMediaPlayerEventHandler
import tv.athena.live.player.bean.PlayerStatisticsInfo

abstract class CallLog {
    val calls = ArrayList<String>()
    var answer = 0

    protected fun log(name: String, vararg args: Any?): Int {
        calls.add(args.joinToString(", ", "$name(", ")") {
            when (it) {
                is IntArray -> it.contentToString()
                is ByteArray -> it.contentToString()
                else -> "$it"
            }
        })
        return answer
    }
}

class StandInBroadcastComponent : CallLog(), IBroadcastComponentApi {
    override val audioFilePlayer: IAudioFilePlayer = object : IAudioFilePlayer {}
    val thunderEventListeners = ArrayList<AbscThunderEventListener>()

    override fun registerAbsThunderEventListener(listener: AbscThunderEventListener) {
        log("registerAbsThunderEventListener", listener)
        thunderEventListeners.add(listener)
    }

    override fun unRegisterAbsThunderEventListener(listener: AbscThunderEventListener) {
        log("unRegisterAbsThunderEventListener", listener)
        thunderEventListeners.remove(listener)
    }

    override fun createAudioFilePlayer(): ThunderAudioFilePlayer {
        log("createAudioFilePlayer")
        return ThunderAudioFilePlayer()
    }

    override fun startPreview(viewGroup: ViewGroup?, mode: Int, info: AthCatonPromptInfo) {
        log("startPreview", viewGroup, mode, info)
        viewGroup?.addView(VideoSurfaceView(viewGroup.context))
    }

    override fun startAudioSaver(fileName: String, saverMode: Int, fileMode: Int) =
        log("startAudioSaver", fileName, saverMode, fileMode) == 0
    override fun stopAudioSaver() = log("stopAudioSaver") == 0

    override fun setSceneId(sceneId: Long) { log("setSceneId", sceneId) }
    override fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback) = log("setMediaExtraInfoCallback", callback)
    override fun setParameters(options: String) = log("setParameters", options)
    override fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int) = log("sendMediaExtraInfo", data, dataLen)
    override fun sendUserAppMsgData(msgData: ByteArray) = log("sendUserAppMsgData", msgData)
    override fun setMediaMode(mode: Int) = log("setMediaMode", mode)
    override fun setRoomMode(mode: Int) { log("setRoomMode", mode) }
    override fun updateToken(token: ByteArray) = log("updateToken", token)
    override fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer) { log("destroyAudioFilePlayer", audioFilePlayer) }
    override fun addSubscribe(roomId: String, uid: String) = log("addSubscribe", roomId, uid)
    override fun removeSubscribe(roomId: String, uid: String) = log("removeSubscribe", roomId, uid)
    override fun enableAudioPlaySpectrum(enable: Boolean) { log("enableAudioPlaySpectrum", enable) }
    override fun setAudioSourceType(mode: Int) { log("setAudioSourceType", mode) }
    override fun setExternalAudioProcessor(eap: Long) { log("setExternalAudioProcessor", eap) }
    override fun enableCapturePcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int) { log("enableCapturePcmDataCallBack", enable, sampleRate, channel) }
    override fun enableRenderPcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int) { log("enableRenderPcmDataCallBack", enable, sampleRate, channel) }
    override fun enableAudioDataIndication(enablePlay: Boolean) { log("enableAudioDataIndication", enablePlay) }
    override fun setAudioConfig(profile: Int, commutMode: Int, scenarioMode: Int) = log("setAudioConfig", profile, commutMode, scenarioMode)
    override fun stopAllRemoteAudioStreams(stop: Boolean) = log("stopAllRemoteAudioStreams", stop)
    override fun stopLocalAudioStream(stop: Boolean) = log("stopLocalAudioStream", stop)
    override fun stopRemoteAudioStream(uid: String, stop: Boolean) = log("stopRemoteAudioStream", uid, stop)
    override fun setEnableEqualizer(enabled: Boolean) = log("setEnableEqualizer", enabled)
    override fun setEnableReverb(enabled: Boolean) = log("setEnableReverb", enabled)
    override fun setEnableCompressor(enabled: Boolean) = log("setEnableCompressor", enabled)
    override fun setCompressorParam(parm: CompressorParam) = log("setCompressorParam", parm)
    override fun setEnableLimiter(enabled: Boolean) = log("setEnableLimiter", enabled)
    override fun setEqGains(gains: IntArray) = log("setEqGains", gains)
    override fun setLimiterParam(param: LimterParam) = log("setLimiterParam", param)
    override fun setMicVolume(volume: Int) = log("setMicVolume", volume)
    override fun setReverbExParameter(param: ReverbExParameter) = log("setReverbExParameter", param)
    override fun setSoundEffect(mode: Int) { log("setSoundEffect", mode) }
    override fun setVoiceChanger(mode: Int) = log("setVoiceChanger", mode)
    override fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration) = log("setVideoEncoderConfig", yyVideoConfig)
    override fun stopRemoteVideoStream(uid: String, stop: Boolean) = log("stopRemoteVideoStream", uid, stop)
    override fun isPushToCDN(mediaType: MediaType?, push: Boolean) { log("isPushToCDN", mediaType, push) }
    override fun enableVideoEngine() = log("enableVideoEngine")
    override fun setRemotePlayType(playType: Int) { log("setRemotePlayType", playType) }
    override fun stopLocalVideoStream(stop: Boolean) = log("stopLocalVideoStream", stop)
    override fun stopPreview() { log("stopPreview") }
    override fun setRemoteCanvasScaleMode(uid: String, mode: Int) = log("setRemoteCanvasScaleMode", uid, mode)
    override fun setLocalVideoMirrorMode(mode: Int) = log("setLocalVideoMirrorMode", mode)
    override fun switchFrontCamera(bFront: Boolean) = log("switchFrontCamera", bFront)
    override fun stopAllRemoteVideoStreams(stop: Boolean) = log("stopAllRemoteVideoStreams", stop)
    override fun startVideoPreview() = log("startVideoPreview")
    override fun stopVideoPreview() = log("stopVideoPreview")
    override fun observeLivePublishQuality(startReport: Boolean, listener: ILivePublishQualityListener?) { log("observeLivePublishQuality", startReport, listener) }
    override fun setCustomVideoCamera(camera: ATHCustomVideoCameraImp) { log("setCustomVideoCamera", camera) }
    override fun setLocalVideoCanvas(canvas: ThunderVideoCanvas) = log("setLocalVideoCanvas", canvas)
    override fun setLocalCanvasScaleMode(mode: Int) = log("setLocalCanvasScaleMode", mode)
    override fun setRemoteVideoCanvas(canvas: ThunderVideoCanvas) = log("setRemoteVideoCanvas", canvas)
    override fun setRtcDefaultTransIdInAuto(defaultTransIdInAuto: Int) = log("setRtcDefaultTransIdInAuto", defaultTransIdInAuto)
    override fun setSubscribeVideoTransId(uid: String, subTransId: Int) = log("setSubscribeVideoTransId", uid, subTransId)
    override fun setATHRtcVideoTransConfig(config: ATHRtcVideoTransConfig) = log("setATHRtcVideoTransConfig", config)
    override fun captureLocalScreenShot(path: String, width: Int, height: Int, quality: Int, listener: IBroadcastComponentApi.SnapshotListener) {
        log("captureLocalScreenShot", path, width, height, quality, listener)
    }
}

class StandInWatchComponent : CallLog(), WatchComponentApi {
    override val micInfos = HashMap<Int, LiveInterconnectStreamInfo>()
    override var audienceCDNStatus = AudienceCDNStatus.NONE
    // The engine asks this listener when it opens a CDN stream.
    var rewriteListener: WatchComponentApi.ATHRewriteListener? = null

    override fun setATHRewriteListener(listener: WatchComponentApi.ATHRewriteListener) {
        log("setATHRewriteListener", listener)
        rewriteListener = listener
    }

    override fun setBlitzMediaPlayer(viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo,
                                     playerStatisticsInfo: PlayerStatisticsInfo, enableMediaExtraInfoCallBack: Boolean,
                                     athMediaPlayerEventHandler: AbsMediaPlayerEventHandler?, useTextureView: Boolean) {
        log("setBlitzMediaPlayer", viewGroup, lineStreamInfo, playerStatisticsInfo, enableMediaExtraInfoCallBack,
            athMediaPlayerEventHandler, useTextureView)
        audienceCDNStatus = AudienceCDNStatus.PLAYING
    }

    override fun stopBlitzMediaPlayer(viewGroup: ViewGroup, type: WatchComponentApi.CdnStopType) {
        log("stopBlitzMediaPlayer", viewGroup, type)
        audienceCDNStatus = AudienceCDNStatus.STOPPED
    }

    override fun enableAudioDataIndication(viewGroup: ViewGroup, enablePlay: Boolean) = log("enableAudioDataIndication", viewGroup, enablePlay)
    override fun setAudioVolumeIndication(viewGroup: ViewGroup, interval: Int, moreThanThd: Int, lessThanThd: Int, smooth: Int) =
        log("setAudioVolumeIndication", viewGroup, interval, moreThanThd, lessThanThd, smooth)
    override fun enableRenderPcmDataCallBack(viewGroup: ViewGroup, enable: Boolean, sampleRate: Int, channel: Int) =
        log("enableRenderPcmDataCallBack", viewGroup, enable, sampleRate, channel)
    override fun setATHPlayerMode(mode: WatchComponentApi.ATHPlayerMode) { log("setATHPlayerMode", mode) }
    override fun setLineStreamInfoListener(listener: (AudienceLineStreamInfoListener) -> Unit) { log("setLineStreamInfoListener", listener) }
    override fun stopPreload() { log("stopPreload") }
    override fun setBlitzSceneId(sceneId: Long) { log("setBlitzSceneId", sceneId) }
    override fun startPreload(lineStreamInfo: LineStreamInfo) { log("startPreload", lineStreamInfo) }
    override fun setMultiVideoViewAmount(amount: Int) { log("setMultiVideoViewAmount", amount) }
    override fun startMultiRemotePreview(sid: String, remoteUid: String, renderMode: Int) { log("startMultiRemotePreview", sid, remoteUid, renderMode) }
    override fun stopMultiRemotePreview(sid: String, remoteUid: String) { log("stopMultiRemotePreview", sid, remoteUid) }
    override fun updateMultiVideoViewLayoutParam(videoPositionWrappers: ArrayList<VideoPositionWrapper>,
                                                 bgPositionWrapper: VideoPositionWrapper?, bgBitmap: Bitmap?,
                                                 viewContainer: ViewGroup?) {
        log("updateMultiVideoViewLayoutParam", videoPositionWrappers, bgPositionWrapper, bgBitmap, viewContainer)
    }
    override fun updateATHCdnPlayerConfig(config: WatchComponentApi.ATHCdnPlayerConfig) { log("updateATHCdnPlayerConfig", config) }
    override fun switchDefinition(definition: Int) { log("switchDefinition", definition) }
    override fun setDashLiveMode(dashLiveMode: Int) { log("setDashLiveMode", dashLiveMode) }
}
