/*
 * Fronts the live room for the voice features. Room entry and exit and a set of broadcast settings
 * go straight to the injected LiveRoomComponentManager, while audio and video work is handed out
 * as separate service objects. Both service objects are created lazily on first request and then
 * reused for the life of this instance. Each broadcast method fetches IBroadcastComponentApi from
 * the manager at call time and forwards its arguments. If the manager or that component is null,
 * nothing is sent and any Int? result comes back null.
 */
package com.yy.voice.liveroom.yyliveroom

import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.yy.appbase.aab.IAABService
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.base.env.RuntimeContext
import com.yy.hiyo.voice.base.mediav1.service.IAudioLiveService
import com.yy.hiyo.voice.base.mediav1.service.ILiveService
import com.yy.hiyo.voice.base.mediav1.service.IVideoLiveService

import java.nio.ByteBuffer

import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

class YYLiveService(private val mLiveRoomComponentManager: LiveRoomComponentManager?) : ILiveService {

    /**
     * Built once with the same manager and cached, so every caller shares one audio service
     * instance.
     */
    private val mAudioLiveService: YYAudioLiveService by lazy {
        YYAudioLiveService(mLiveRoomComponentManager)
    }

    /**
     * The implementation is chosen once, on first access. When RuntimeContext reports the party
     * SDK and IAABService says the featurehagolive bundle is incomplete, the no-op
     * YYFakeVideoLiveService is built; otherwise YYVideoLiveService is. Because lazy caches that
     * choice, completing the bundle later does not switch this instance.
     */
    private val mVideoLiveService: IVideoLiveService by lazy {
        if (RuntimeContext.isHagoPartySdk() && !ServiceManagerProxy.getService(IAABService::class.java).isBundleComplete("featurehagolive")) {
            // Live bundle not installed, use fake object
            YYFakeVideoLiveService(mLiveRoomComponentManager)
        } else {
            YYVideoLiveService(mLiveRoomComponentManager)
        }
    }


    override fun getAudioLiveService(): IAudioLiveService = mAudioLiveService
    /**
     * The return type is inferred from the lazy property, so it is IVideoLiveService rather than
     * either concrete class.
     */
    override fun getVideoLiveService() = mVideoLiveService

    /**
     * With a null manager the join is dropped entirely and the callback is never invoked.
     */
    override fun joinRoom(uid: Long, userName: String?,
                          sid: String,
                          password: String?, token: String?,
                          positionToken: String?, extend: String?,
                          callback: IDataCallback<IChannelService.EnterChannelResult>?) {
        mLiveRoomComponentManager?.joinRoom(uid, userName, sid, password, token, positionToken, extend, callback)
    }

    override fun leaveRoom(uid: Long, sid: String) {
        mLiveRoomComponentManager?.leaveRoom(uid, sid)
    }

    /**
     * The isPreLoad flag is passed through unchanged; a null manager makes this a no-op.
     */
    override fun leave(isPreLoad: Boolean) {
        mLiveRoomComponentManager?.leave(isPreLoad)
    }

    /**
     * The component is resolved at each call. If it is absent when this runs, the listener is
     * silently not registered.
     */
    override fun registerAbsThunderEventListener(listener: AbscThunderEventListener) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.registerAbsThunderEventListener(listener)
    }

    override fun unRegisterAbsThunderEventListener(listener: AbscThunderEventListener) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.unRegisterAbsThunderEventListener(listener)
    }

    override fun setSceneId(sceneId: Long) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setSceneId(sceneId)
    }

    /**
     * Returns the component's status code, or null when there is no manager or broadcast component
     * to set the callback on.
     */
    override fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setMediaExtraInfoCallback(callback)
    }

    override fun setParameters(options: String): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setParameters(options)
    }

    /**
     * dataLen is forwarded as given alongside the buffer and is not checked against the buffer's
     * contents here.
     */
    override fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.sendMediaExtraInfo(data, dataLen)
    }

    override fun sendUserAppMsgData(msgData: ByteArray): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.sendUserAppMsgData(msgData)
    }

    override fun setMediaMode(mode: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setMediaMode(mode)
    }

    override fun setRoomMode(mode: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setRoomMode(mode)
    }

    /**
     * A null result means the token was not delivered because no manager or broadcast component
     * was available.
     */
    override fun updateToken(token: ByteArray): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.updateToken(token)
    }
}
