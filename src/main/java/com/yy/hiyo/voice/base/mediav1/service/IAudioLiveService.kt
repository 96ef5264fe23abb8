/*
 * Declares the audio controls of a live room: audio file players, remote subscriptions, muting of
 * local and remote streams, effect chains such as equalizer, reverb, compressor and limiter, PCM
 * data callbacks and saving audio to a file. Most setters return a nullable Int and the saver
 * calls return a nullable Boolean, so callers must handle a null result as well as the value.
 */
package com.yy.hiyo.voice.base.mediav1.service

import android.view.ViewGroup
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderRtcConstant.CompressorParam
import com.thunder.livesdk.ThunderRtcConstant.LimterParam
import com.thunder.livesdk.ThunderRtcConstant.ReverbExParameter
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveInterconnectStreamInfo
import java.util.HashMap
import tv.athena.live.api.broadcast.IAudioFilePlayer

interface IAudioLiveService {
    /**
     * Takes a non-null player, so a null result from createAudioFilePlayer must be checked before
     * the player is passed back here.
     */
    fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer)
    fun createAudioFilePlayer(): ThunderAudioFilePlayer?
    fun addSubscribe(roomId: String, uid: String): Int?
    fun removeSubscribe(roomId: String, uid: String): Int?
    fun enableAudioDataIndication(viewGroup: ViewGroup, enablePlay: Boolean): Int?
    fun enableAudioPlaySpectrum(enable: Boolean)
    fun setAudioSourceType(mode: Int)
    fun setExternalAudioProcessor(eap: Long)
    /**
     * Sample rate and channel count are passed as plain Ints; the render variant below and its
     * ViewGroup overload take the same pair.
     */
    fun enableCapturePcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int)
    fun enableRenderPcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int)
    /**
     * This overload has no ViewGroup and returns Unit, unlike the ViewGroup overload above, which
     * returns a nullable Int.
     */
    fun enableAudioDataIndication(enablePlay: Boolean)
    fun setAudioConfig(profile: Int, commutMode: Int, scenarioMode: Int): Int?
    fun stopAllRemoteAudioStreams(stop: Boolean): Int?
    fun stopLocalAudioStream(stop: Boolean): Int?
    fun stopRemoteAudioStream(uid: String, stop: Boolean): Int?
    fun setEnableEqualizer(enabled: Boolean): Int?
    fun setEnableReverb(enabled: Boolean): Int?
    fun setEnableCompressor(enabled: Boolean): Int?
    fun setCompressorParam(parm: CompressorParam): Int?
    fun setEnableLimiter(enabled: Boolean): Int?
    fun setEqGains(gains: IntArray): Int?
    fun setLimiterParam(param: LimterParam): Int?
    fun setMicVolume(volume: Int): Int?
    fun setReverbExParameter(param: ReverbExParameter): Int?
    fun setSoundEffect(mode: Int)
    fun setVoiceChanger(mode: Int): Int?
    fun getAudioFilePlayer(): IAudioFilePlayer?
    fun startAudioSaver(fileName: String, saverMode: Int, fileMode: Int): Boolean?
    fun stopAudioSaver(): Boolean?
    fun getMicInfos(): HashMap<Int, LiveInterconnectStreamInfo>?
    fun setAudioVolumeIndication(viewGroup: ViewGroup, interval: Int, moreThanThd: Int,
                                 lessThanThd: Int, smooth: Int): Int?
    fun enableRenderPcmDataCallBack(viewGroup: ViewGroup, enable: Boolean, sampleRate: Int,
                                    channel: Int): Int?
}
