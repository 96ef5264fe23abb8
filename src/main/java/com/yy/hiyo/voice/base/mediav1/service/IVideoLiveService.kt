/*
 * Declares the video controls of a live room: encoder, camera and canvas settings for publishing,
 * CDN playback through the Blitz media player, preloading, multi-view remote preview and
 * screenshots. Several start calls have a matching stop call that takes the same keys. Results
 * come back as nullable Ints or through callbacks.
 */
package com.yy.hiyo.voice.base.mediav1.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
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
import tv.athena.live.player.AbsMediaPlayerEventHandler
import tv.athena.live.player.bean.PlayerStatisticsInfo

interface IVideoLiveService {
    /**
     * The argument is a function that receives an AudienceLineStreamInfoListener, not a listener
     * object itself.
     */
    fun setLineStreamInfoListener(listener: (AudienceLineStreamInfoListener) -> Unit)
    /**
     * Undo with unRegisterBroadcastByStreamRoomId using the same streamRoomId; roomInfV2Msg may be
     * null.
     */
    fun registerBroadcastByStreamRoomId(streamRoomId: String, roomInfV2Msg: String?, callback: IDataCallback<Int>?)
    fun unRegisterBroadcastByStreamRoomId(streamRoomId: String, callback: IDataCallback<Int>?)
    /**
     * Counterpart of startPreload, which takes the LineStreamInfo to preload.
     */
    fun stopPreload()
    fun setBlitzSceneId(sceneId: Long)
    fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int?
    fun stopRemoteVideoStream(uid: String, stop: Boolean): Int?
    fun isPushToCDN(mediaType: MediaType?, push: Boolean)
    fun stopLocalVideoStream(stop: Boolean): Int?
    fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int?
    fun setLocalVideoMirrorMode(mode: Int): Int?
    fun switchFrontCamera(bFront: Boolean): Int?
    fun stopAllRemoteVideoStreams(stop: Boolean): Int?
    fun startVideoPreview(): Int?
    fun stopVideoPreview(): Int?
    fun observeLivePublishQuality(startReport: Boolean, iLivePublishQualityListener: ILivePublishQualityListener?)
    fun setCustomVideoCamera(activity: Activity?)
    fun setRecordModePicture(mode: Boolean)
    /**
     * This overload is keyed by cid and a preview View and returns Unit, unlike the no-argument
     * startVideoPreview, which returns a nullable Int.
     */
    fun startVideoPreview(cid: String, previewView: View)
    fun startPreview(viewGroup: ViewGroup?, mode: Int, info: AthCatonPromptInfo)
    fun setLocalVideoCanvas(localThunderVideoCanvas: ThunderVideoCanvas): Int?
    fun setLocalCanvasScaleMode(mode: Int): Int?
    fun getAudienceCDNStatus(): AudienceCDNStatus?
    fun startPreload(lineStreamInfo: LineStreamInfo)
    /**
     * Pair with stopBlitzMediaPlayer on the same ViewGroup; the event handler may be null.
     */
    fun setBlitzMediaPlayer(viewGroup: ViewGroup, lineStreamInfo: LineStreamInfo,
                            playerStatisticsInfo: PlayerStatisticsInfo, enableMediaExtraInfoCallBack: Boolean,
                            athMediaPlayerEventHandler: AbsMediaPlayerEventHandler?, useTextureView: Boolean)
    fun setMultiVideoViewAmount(amount: Int)
    /**
     * Stop with stopMultiRemotePreview using the same sid and remoteUid.
     */
    fun startMultiRemotePreview(sid: String, remoteUid: String, renderMode: Int)
    fun setRemoteVideoCanvas(remoteView: ThunderVideoCanvas): Int?
    fun stopBlitzMediaPlayer(viewGroup: ViewGroup, type: WatchComponentApi.CdnStopType)
    fun stopMultiRemotePreview(sid: String, remoteUid: String)
    /**
     * Only the video positions are required; the background position, bitmap and container may
     * each be null.
     */
    fun updateMultiVideoViewLayoutParam(videoPositionWrappers: ArrayList<VideoPositionWrapper>,
                                        bgPositionWrapper: VideoPositionWrapper?, bgBitmap: Bitmap?,
                                        viewContainer: ViewGroup?)
    fun updateATHCdnPlayerConfig(config: WatchComponentApi.ATHCdnPlayerConfig)
    fun setRtcDefaultTransIdInAuto(defaultTransIdInAuto: Int): Int?
    fun setSubscribeVideoTransId(uid: String, subTransId: Int): Int?
    fun setDashLiveMode(dashLiveMode: Int)
    /**
     * The result is delivered to the SnapshotListener rather than returned.
     */
    fun captureLocalScreenShot(path: String, width: Int, height: Int, quality: Int,
                               listener: IBroadcastComponentApi.SnapshotListener)
}
