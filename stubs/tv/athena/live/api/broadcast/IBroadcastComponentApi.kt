// Stand-in for Athena's broadcast component: Thunder RTC's audio and video calls.
package tv.athena.live.api.broadcast

import android.view.ViewGroup
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderRtcConstant.CompressorParam
import com.thunder.livesdk.ThunderRtcConstant.LimterParam
import com.thunder.livesdk.ThunderRtcConstant.ReverbExParameter
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.ycloud.adapteriath.ATHCustomVideoCameraImp
import java.nio.ByteBuffer
import tv.athena.live.api.broadcast.bean.AthCatonPromptInfo
import tv.athena.live.api.wath.MediaType
import tv.athena.live.basesdk.config.ATHRtcVideoTransConfig
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

interface IAudioFilePlayer

interface ILivePublishQualityListener

interface IBroadcastComponentApi {
    interface SnapshotListener

    val audioFilePlayer: IAudioFilePlayer?

    fun registerAbsThunderEventListener(listener: AbscThunderEventListener)
    fun unRegisterAbsThunderEventListener(listener: AbscThunderEventListener)
    fun setSceneId(sceneId: Long)
    fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback): Int
    fun setParameters(options: String): Int
    fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int): Int
    fun sendUserAppMsgData(msgData: ByteArray): Int
    fun setMediaMode(mode: Int): Int
    fun setRoomMode(mode: Int)
    fun updateToken(token: ByteArray): Int
    fun createAudioFilePlayer(): ThunderAudioFilePlayer
    fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer)
    fun addSubscribe(roomId: String, uid: String): Int
    fun removeSubscribe(roomId: String, uid: String): Int
    fun enableAudioPlaySpectrum(enable: Boolean)
    fun setAudioSourceType(mode: Int)
    fun setExternalAudioProcessor(eap: Long)
    fun enableCapturePcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int)
    fun enableRenderPcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int)
    fun enableAudioDataIndication(enablePlay: Boolean)
    fun setAudioConfig(profile: Int, commutMode: Int, scenarioMode: Int): Int
    fun stopAllRemoteAudioStreams(stop: Boolean): Int
    fun stopLocalAudioStream(stop: Boolean): Int
    fun stopRemoteAudioStream(uid: String, stop: Boolean): Int
    fun setEnableEqualizer(enabled: Boolean): Int
    fun setEnableReverb(enabled: Boolean): Int
    fun setEnableCompressor(enabled: Boolean): Int
    fun setCompressorParam(parm: CompressorParam): Int
    fun setEnableLimiter(enabled: Boolean): Int
    fun setEqGains(gains: IntArray): Int
    fun setLimiterParam(param: LimterParam): Int
    fun setMicVolume(volume: Int): Int
    fun setReverbExParameter(param: ReverbExParameter): Int
    fun setSoundEffect(mode: Int)
    fun setVoiceChanger(mode: Int): Int
    fun startAudioSaver(fileName: String, saverMode: Int, fileMode: Int): Boolean
    fun stopAudioSaver(): Boolean
    fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int
    fun stopRemoteVideoStream(uid: String, stop: Boolean): Int
    fun isPushToCDN(mediaType: MediaType?, push: Boolean)
    fun enableVideoEngine(): Int
    fun setRemotePlayType(playType: Int)
    fun stopLocalVideoStream(stop: Boolean): Int
    fun stopPreview()
    fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int
    fun setLocalVideoMirrorMode(mode: Int): Int
    fun switchFrontCamera(bFront: Boolean): Int
    fun stopAllRemoteVideoStreams(stop: Boolean): Int
    fun startVideoPreview(): Int
    fun stopVideoPreview(): Int
    fun observeLivePublishQuality(startReport: Boolean, listener: ILivePublishQualityListener?)
    fun setCustomVideoCamera(camera: ATHCustomVideoCameraImp)
    fun startPreview(viewGroup: ViewGroup?, mode: Int, info: AthCatonPromptInfo)
    fun setLocalVideoCanvas(canvas: ThunderVideoCanvas): Int
    fun setLocalCanvasScaleMode(mode: Int): Int
    fun setRemoteVideoCanvas(canvas: ThunderVideoCanvas): Int
    fun setRtcDefaultTransIdInAuto(defaultTransIdInAuto: Int): Int
    fun setSubscribeVideoTransId(uid: String, subTransId: Int): Int
    fun setATHRtcVideoTransConfig(config: ATHRtcVideoTransConfig): Int
    fun captureLocalScreenShot(path: String, width: Int, height: Int, quality: Int, listener: SnapshotListener)
}
