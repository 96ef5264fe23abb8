/*
 * Declares the room-level entry point: it hands out the audio and video services and covers
 * joining, leaving, Thunder event listeners and sending extra media data.
 */
package com.yy.hiyo.voice.base.mediav1.service

import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import java.nio.ByteBuffer
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

interface ILiveService {
    fun getAudioLiveService(): IAudioLiveService
    fun getVideoLiveService(): IVideoLiveService
    /**
     * The join outcome arrives through the nullable callback, not a return value; uid is a Long
     * while sid is a String.
     */
    fun joinRoom(uid: Long, userName: String?, sid: String, password: String?, token: String?,
                 positionToken: String?, extend: String?,
                 callback: IDataCallback<IChannelService.EnterChannelResult>?)
    fun leaveRoom(uid: Long, sid: String)
    fun leave(isPreLoad: Boolean)
    /**
     * Pair each registration with unRegisterAbsThunderEventListener for the same listener.
     */
    fun registerAbsThunderEventListener(listener: AbscThunderEventListener)
    fun unRegisterAbsThunderEventListener(listener: AbscThunderEventListener)
    fun setSceneId(sceneId: Long)
    fun setMediaExtraInfoCallback(callback: IThunderMediaExtraInfoCallback): Int?
    fun setParameters(options: String): Int?
    fun sendMediaExtraInfo(data: ByteBuffer, dataLen: Int): Int?
    fun sendUserAppMsgData(msgData: ByteArray): Int?
    fun setMediaMode(mode: Int): Int?
    fun setRoomMode(mode: Int)
    fun updateToken(token: ByteArray): Int?
}
