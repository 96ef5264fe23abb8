/*
 * Adapts the audio service interface onto a live-room component manager by forwarding each call,
 * with its arguments unchanged, to a component API looked up from that manager. Methods that take
 * a ViewGroup, plus getMicInfos, use WatchComponentApi, and every other method uses
 * IBroadcastComponentApi. A null result means either the constructor got a null manager or the
 * manager returned no API for the requested class. Methods returning Unit do nothing at all in
 * those cases. The only state kept is the manager reference, and the API is looked up again on
 * every call, so this class needs no call order of its own.
 */
package com.yy.voice.liveroom.yyliveroom

import android.view.ViewGroup
import com.thunder.livesdk.ThunderAudioFilePlayer
import com.thunder.livesdk.ThunderRtcConstant.CompressorParam
import com.thunder.livesdk.ThunderRtcConstant.LimterParam
import com.thunder.livesdk.ThunderRtcConstant.ReverbExParameter
import com.yy.hiyo.voice.base.mediav1.service.IAudioLiveService
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2.LiveInterconnectStreamInfo
import java.util.HashMap
import tv.athena.live.api.broadcast.IAudioFilePlayer
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.manager.LiveRoomComponentManager

/**
 * The manager may be null for the whole lifetime of the instance. Every method checks it first, so
 * a null manager turns all calls into no-ops or null results instead of exceptions.
 */
class YYAudioLiveService(private val mLiveRoomComponentManager:LiveRoomComponentManager?) : IAudioLiveService {

    /**
     * Drops the request without any signal when the manager or broadcast API is absent, so a
     * player made by createAudioFilePlayer is then never handed back for destruction.
     */
    override fun destroyAudioFilePlayer(audioFilePlayer: ThunderAudioFilePlayer) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.destroyAudioFilePlayer(audioFilePlayer)
            }
        }
    }

    /**
     * Yields null when no broadcast API can be reached, otherwise whatever player that API
     * creates, so callers must handle null before using the player.
     */
    override fun createAudioFilePlayer(): ThunderAudioFilePlayer? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            // Because let is inline, this return exits createAudioFilePlayer directly. The outer
            // let's own value only matters when the manager is null, and then the elvis-free chain
            // gives null. The other value-returning methods below use the same pattern.
            return api?.let {
                api.createAudioFilePlayer()
            }
        }
    }

    /**
     * The Int result is the broadcast API's own return code. Null here only means the call was
     * never forwarded, so it must not be read as a success or failure code.
     */
    override fun addSubscribe(roomId: String, uid: String): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.addSubscribe(roomId, uid)
            }
        }
    }

    override fun removeSubscribe(roomId: String, uid: String): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.removeSubscribe(roomId, uid)
            }
        }
    }

    /**
     * Unlike the one-argument overload further down, this overload goes to WatchComponentApi and
     * returns that API's result. The one-argument overload uses the broadcast API and returns
     * nothing.
     */
    override fun enableAudioDataIndication(viewGroup: ViewGroup,enablePlay: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(WatchComponentApi::class.java)
            return api?.let {
                api.enableAudioDataIndication(viewGroup, enablePlay)
            }
        }
    }

    override fun enableAudioPlaySpectrum(enable: Boolean) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.enableAudioPlaySpectrum(enable)
            }
        }
    }

    // Turns the audio engine on by resuming the local audio stream.
    fun enableAudioEngine(): Int? {
        // Not part of the interface. It issues exactly the same call as
        // stopLocalAudioStream(false), so changing one without the other makes the two paths
        // disagree.
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.stopLocalAudioStream(false)
            }
        }
    }

    /**
     * The mode value is not checked here. Any Int reaches the broadcast API as-is.
     */
    override fun setAudioSourceType(mode : Int)
    {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.setAudioSourceType(mode)
            }
        }
    }

    /**
     * The Long is handed through untouched, with no check on its value. What it refers to is
     * decided entirely by the broadcast API.
     */
    override fun setExternalAudioProcessor(eap: Long) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.setExternalAudioProcessor(eap)
            }
        }
    }

    /**
     * The sample rate and channel count are forwarded without range checks. Any result from the
     * broadcast API is discarded because this method returns Unit.
     */
    override fun enableCapturePcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.enableCapturePcmDataCallBack(enable, sampleRate, channel)
            }
        }
    }

    /**
     * This overload uses the broadcast API and returns nothing. The ViewGroup overload at the end
     * of the class uses the watch API and returns an Int?.
     */
    override fun enableRenderPcmDataCallBack(enable: Boolean, sampleRate: Int, channel: Int) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.enableRenderPcmDataCallBack(enable, sampleRate, channel)
            }
        }
    }

    override fun enableAudioDataIndication(enablePlay: Boolean) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.enableAudioDataIndication(enablePlay)
            }
        }
    }

    /**
     * The three ints pass straight through in the same order, so swapping arguments at a call site
     * is not caught here.
     */
    override fun setAudioConfig(
        profile: Int,
        commutMode: Int,
        scenarioMode: Int
    ): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setAudioConfig(profile, commutMode, scenarioMode)
            }
        }
    }

    /**
     * The flag goes straight through as given. Null means no broadcast API was reached, not that
     * streams were left in their previous state.
     */
    override fun stopAllRemoteAudioStreams(stop: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.stopAllRemoteAudioStreams(stop)
            }
        }
    }

    override fun stopLocalAudioStream(stop: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.stopLocalAudioStream(stop)
            }
        }
    }

    /**
     * The uid is a String and is passed unchanged, with no empty or format check.
     */
    override fun stopRemoteAudioStream(uid: String, stop: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.stopRemoteAudioStream(uid, stop)
            }
        }
    }

    /**
     * Only toggles the equalizer. Band gains are set separately through setEqGains, and this class
     * does not tie the two calls together.
     */
    override fun setEnableEqualizer(enabled: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setEnableEqualizer(enabled)
            }
        }

    }

    /**
     * A plain toggle. Reverb parameters travel separately through setReverbExParameter.
     */
    override fun setEnableReverb(enabled: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setEnableReverb(enabled);
            }
        }
    }

    /**
     * A plain toggle. Compressor settings are sent separately through setCompressorParam.
     */
    override fun setEnableCompressor(enabled: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setEnableCompressor(enabled)
            }
        }

    }

    /**
     * The CompressorParam object is forwarded as given. Null safety comes from the non-null Kotlin
     * parameter type.
     */
    override fun setCompressorParam(parm: CompressorParam): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setCompressorParam(parm);
            }
        }
    }

    /**
     * A plain toggle. Limiter settings are sent separately through setLimiterParam.
     */
    override fun setEnableLimiter(enabled: Boolean): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setEnableLimiter(enabled)
            }
        }

    }

    /**
     * Hands over the caller's own array, and this method makes no copy of it. Its length and
     * values are not checked here.
     */
    override fun setEqGains(gains: IntArray): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setEqGains(gains)
            }
        }
    }

    /**
     * The LimterParam object is forwarded as given, with no validation in this class.
     */
    override fun setLimiterParam(param: LimterParam): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setLimiterParam(param)
            }
        }
    }

    /**
     * The volume is not clamped here. A value of any size reaches the broadcast API unchanged.
     */
    override fun setMicVolume(volume: Int): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setMicVolume(volume)
            }
        }
    }

    /**
     * The parameter object passes through as-is. It is applied independently of the
     * setEnableReverb toggle call.
     */
    override fun setReverbExParameter(param: ReverbExParameter): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setReverbExParameter(param)
            }
        }
    }

    /**
     * Returns Unit, so callers cannot tell whether the mode was applied or whether the broadcast
     * API was even reached.
     */
    override fun setSoundEffect(mode: Int) {
        mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            api?.let {
                api.setSoundEffect(mode)
            }
        }
    }

    /**
     * Returns the broadcast API's code. Null means the call was not forwarded.
     */
    override fun setVoiceChanger(mode: Int): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.setVoiceChanger(mode)
            }
        }
    }

    /**
     * Reads the player property of the broadcast API on each call rather than creating one. That
     * differs from createAudioFilePlayer, which asks the API for a new ThunderAudioFilePlayer.
     */
    override fun getAudioFilePlayer(): IAudioFilePlayer?
    {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.audioFilePlayer
            }
        }
    }

    /**
     * The Boolean is effectively three-valued. Null means not forwarded, while true or false come
     * from the broadcast API.
     */
    override fun startAudioSaver(
        fileName: String,
        saverMode: Int,
        fileMode: Int
    ): Boolean? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.startAudioSaver(fileName, saverMode, fileMode);
            }
        }
    }

    /**
     * Same three-valued result as startAudioSaver. A null here does not prove that any saver was
     * stopped.
     */
    override fun stopAudioSaver(): Boolean? {
        return mLiveRoomComponentManager?.let {
            val api =
                mLiveRoomComponentManager.getOtherComponentApi(IBroadcastComponentApi::class.java)
            return api?.let {
                api.stopAudioSaver();
            }
        }
    }

    /**
     * Returns whatever map the watch API exposes through its property, keyed by Int, or null when
     * no watch API is reachable.
     */
    override fun getMicInfos(): HashMap<Int, LiveInterconnectStreamInfo>? {
        return mLiveRoomComponentManager?.let {
            val api =
                    mLiveRoomComponentManager.getOtherComponentApi(WatchComponentApi::class.java)
            return api?.let {
                api.micInfos
            }
        }
    }

    /**
     * The five values are passed positionally to the watch API with no checks, for example on
     * whether the two thresholds are in order.
     */
    override fun setAudioVolumeIndication(
            viewGroup: ViewGroup,
        interval: Int,
        moreThanThd: Int,
        lessThanThd: Int,
        smooth: Int
    ): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                    mLiveRoomComponentManager.getOtherComponentApi(WatchComponentApi::class.java)
            return api?.let {
                api.setAudioVolumeIndication(viewGroup, interval, moreThanThd, lessThanThd, smooth)
            }
        }
    }

    /**
     * Uses the watch API together with the ViewGroup, unlike the three-argument overload above.
     * This one also returns that API's Int result.
     */
    override fun enableRenderPcmDataCallBack(
            viewGroup: ViewGroup,
        enable: Boolean,
        sampleRate: Int,
        channel: Int
    ): Int? {
        return mLiveRoomComponentManager?.let {
            val api =
                    mLiveRoomComponentManager.getOtherComponentApi(WatchComponentApi::class.java)
            return api?.let {
                api.enableRenderPcmDataCallBack(viewGroup, enable, sampleRate, channel)
            }
        }
    }

}
