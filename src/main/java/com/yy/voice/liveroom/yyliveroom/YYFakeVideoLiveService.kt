/*
 * Implements the video live service contract with almost no behavior: each method body is empty,
 * returns null, or returns 0, so no video work is done. The one exception is
 * stopAllRemoteVideoStreams. When asked to stop, it looks up the broadcast component through the
 * injected room component manager and forwards the request; with a false flag it returns null and
 * makes no call. The manager reference is the only state, so calls need no particular order.
 * YYLiveService builds this class instead of YYVideoLiveService under the bundle check shown
 * there.
 */
package com.yy.voice.liveroom.yyliveroom

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.yy.hiyo.voice.base.mediav1.service.IVideoLiveService

import java.util.ArrayList

import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.ILivePublishQualityListener
import tv.athena.live.api.broadcast.bean.AthCatonPromptInfo
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.api.wath.AudienceCDNStatus
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MediaType
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.config.ATHRtcVideoTransConfig
import tv.athena.live.player.AbsMediaPlayerEventHandler
import tv.athena.live.player.bean.PlayerStatisticsInfo

/**
 * The manager may be null. Only stopAllRemoteVideoStreams reads it, and a null manager there makes
 * the safe calls yield null.
 */
class YYFakeVideoLiveService(private val mLiveRoomComponentManager: LiveRoomComponentManager?) : IVideoLiveService {
    override fun setLineStreamInfoListener(listener: (AudienceLineStreamInfoListener) -> Unit) {

    }

    /**
     * The callback is never called, so code that waits on it for a registration result gets no
     * notification; the same holds for the unregister call below.
     */
    override fun registerBroadcastByStreamRoomId(streamRoomId: String, roomInfV2Msg: String?, callback: IDataCallback<Int>?) {
    }

    override fun unRegisterBroadcastByStreamRoomId(streamRoomId: String, callback: IDataCallback<Int>?) {

    }

    override fun stopPreload() {

    }

    override fun setBlitzSceneId(sceneId: Long) {

    }

    /**
     * A null result means no status code exists. A caller must not assume a numeric result from
     * any of the Int? methods here that return null.
     */
    override fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int? {
        return null
    }

    override fun stopRemoteVideoStream(uid: String, stop: Boolean): Int? {
        return null
    }

    override fun isPushToCDN(mediaType: MediaType?, push: Boolean) {

    }

    /**
     * This method has no override modifier, so it is reachable only through this concrete type;
     * like the status methods around it, it returns null.
     */
    fun enableVideoEngine(): Int? {
        return null
    }

    fun setRemotePlayType(playType: Int) {

    }

    override fun stopLocalVideoStream(stop: Boolean): Int? {
        return null
    }

    fun stopPreview() {

    }

    override fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int? {
        return null
    }

    override fun setLocalVideoMirrorMode(mode: Int): Int? {
        return null
    }

    override fun switchFrontCamera(bFront: Boolean): Int? {
        return null
    }

    override fun stopAllRemoteVideoStreams(stop: Boolean): Int? {
        // Example: with stop = true and a manager that supplies the broadcast component, the
        // component's result is returned; a null manager or a missing component gives null. With
        // stop = false the result is null and nothing is resumed.
        return if (stop) mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)?.stopAllRemoteVideoStreams(stop)
        else null
    }

    override fun startVideoPreview(): Int? {
        return null
    }

    override fun stopVideoPreview(): Int? {
        return null
    }

    override fun observeLivePublishQuality(startReport: Boolean, iLivePublishQualityListener: ILivePublishQualityListener?) {

    }

    override fun setCustomVideoCamera(activity: Activity?) {

    }

    override fun setRecordModePicture(mode: Boolean) {
    }

    override fun startVideoPreview(cid: String, previewView: View) {

    }

    override fun startPreview(viewGroup: ViewGroup?, mode: Int, info: AthCatonPromptInfo) {

    }

    override fun setLocalVideoCanvas(localThunderVideoCanvas: ThunderVideoCanvas): Int? {
        return null
    }

    override fun setLocalCanvasScaleMode(mode: Int): Int? {
        return null
    }

    /**
     * Callers always receive a null CDN status here and must handle it.
     */
    override fun getAudienceCDNStatus(): AudienceCDNStatus? {
        return null
    }

    override fun startPreload(lineStreamInfo: LineStreamInfo) {
    }

    /**
     * The event handler passed in is never invoked, so no player events or statistics come back
     * from this call.
     */
    override fun setBlitzMediaPlayer(
            viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo,
            playerStatisticsInfo: PlayerStatisticsInfo, enableMediaExtraInfoCallBack: Boolean, athMediaPlayerEventHandler: AbsMediaPlayerEventHandler?,
            useTextureView: Boolean) {
    }

    override fun setMultiVideoViewAmount(amount: Int) {
    }

    override fun startMultiRemotePreview(sid: String, remoteUid: String, renderMode: Int) {
    }

    override fun setRemoteVideoCanvas(remoteView: ThunderVideoCanvas): Int? {
        return null
    }

    override fun stopBlitzMediaPlayer(viewGroup: ViewGroup, type: WatchComponentApi.CdnStopType): Unit {
    }

    override fun stopMultiRemotePreview(sid: String, remoteUid: String) {
    }

    override fun updateMultiVideoViewLayoutParam(videoPositionWrappers: ArrayList<VideoPositionWrapper>,
                                                 bgPositionWrapper: VideoPositionWrapper?,
                                                 bgBitmap: Bitmap?,
                                                 viewContainer: ViewGroup?) {
    }

    override fun updateATHCdnPlayerConfig(config: WatchComponentApi.ATHCdnPlayerConfig) {
    }

    /**
     * Unlike most Int? methods here, which return null, the transport-id setters return 0, a
     * concrete code with nothing behind it.
     */
    override fun setRtcDefaultTransIdInAuto(defaultTransIdInAuto: Int): Int? {
        return 0
    }

    override fun setSubscribeVideoTransId(uid: String, subTransId: Int): Int? {
        return 0
    }

    /**
     * Not an override; it returns 0 like the two transport-id setters above it and ignores the
     * config.
     */
    fun setATHRtcVideoTransConfig(config: ATHRtcVideoTransConfig): Int? {
        return 0
    }

    fun switchDefinition(definition: Int) {
    }

    override fun setDashLiveMode(dashLiveMode: Int) {

    }

    /**
     * No file is written and the snapshot listener is never called back, so a caller waiting for
     * the capture result waits indefinitely.
     */
    override fun captureLocalScreenShot(path: String, width: Int, height: Int, quality: Int, listener: IBroadcastComponentApi.SnapshotListener) {

    }
}
