/*
 * Adapts the IVideoLiveService interface onto a LiveRoomComponentManager by forwarding each call
 * to one of two components: WatchComponentApi for playback, preload, multi-view and definition
 * calls, and IBroadcastComponentApi for local capture, preview, encoding and RTC stream calls.
 * Each method looks the component up again on every call, so a null manager or a missing component
 * turns the call into a no-op and makes any Int? result null. Construction configures the watch
 * component's player mode and rewrite listener once, then applies the dynamic-beauty setting. The
 * only state held is the manager itself.
 */
package com.yy.voice.liveroom.yyliveroom

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.ThunderPreviewView
import com.ycloud.adapteriath.ATHCustomVideoCameraImp
import com.ycloud.api.common.SDKCommonCfg
import com.ycloud.api.videorecord.VideoSurfaceView
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.extension.get
import com.yy.appbase.http.CommonHttpHeader
import com.yy.appbase.unifyconfig.BssCode
import com.yy.appbase.unifyconfig.UnifyConfig
import com.yy.appbase.unifyconfig.config.BackupHostConfig
import com.yy.appbase.unifyconfig.config.RadioLiveConfig
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.utils.SettingFlags
import com.yy.base.utils.StringUtils
import com.yy.base.utils.SystemUtils
import com.yy.hiyo.voice.base.mediav1.service.IVideoLiveService
import com.yy.voice.yyvoicemanager.yyvoicesdk.ConfigUtils
import com.yy.voice.yyvoicemanager.yyvoicesdk.InnerMediaService

import tv.athena.core.axis.Axis
import tv.athena.live.api.IDataCallback
import tv.athena.live.api.broadcast.IBroadcastComponentApi
import tv.athena.live.api.broadcast.IBroadcastComponentApi.SnapshotListener
import tv.athena.live.api.broadcast.ILivePublishQualityListener
import tv.athena.live.api.broadcast.bean.AthCatonPromptInfo
import tv.athena.live.api.videoarea.VideoPositionWrapper
import tv.athena.live.api.wath.AudienceCDNStatus
import tv.athena.live.api.wath.AudienceLineStreamInfoListener
import tv.athena.live.api.wath.MediaType
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.api.wath.WatchComponentApi.ATHCdnPlayerConfig
import tv.athena.live.api.wath.WatchComponentApi.ATHPlayerMode
import tv.athena.live.api.wath.WatchComponentApi.CdnStopType
import tv.athena.live.api.wath.bean.LineStreamInfo
import tv.athena.live.base.manager.LiveRoomComponentManager
import tv.athena.live.basesdk.config.ATHRtcVideoTransConfig
import tv.athena.live.component.videoeffect.IVideoEffectService
import tv.athena.live.player.AbsMediaPlayerEventHandler
import tv.athena.live.player.bean.PlayerStatisticsInfo

/**
 * The manager may be null; every forwarding method then silently does nothing rather than failing,
 * which callers see only as a null return.
 */
class YYVideoLiveService(
         private val mLiveRoomComponentManager: LiveRoomComponentManager?) : IVideoLiveService {
    /**
     * Declared above the init block so it is already assigned when updateDynamicBeauty logs during
     * construction; moving it below init would log a null tag.
     */
    private val TAG = "YYVideoLiveService"

    /**
     * Resolves a host by checking sReplaceHostList first and falling back to sHardCodeHostMap only
     * when the first lookup is null or empty; if both are empty the result is "". A configured
     * replacement always wins over the hard-coded one.
     */
    private fun getRealHost(matchHost: String): String {
        var realHost = ""
        val replaceHost = BackupHostConfig.sReplaceHostList.get(matchHost)
        if (StringUtils.isNotEmpty(replaceHost)) {
            realHost = replaceHost!!
            MLog.info("LiveComponentFactory", "config host:$realHost")
        } else {
            val hardCodeHost = BackupHostConfig.sHardCodeHostMap.get(matchHost)
            if (StringUtils.isNotEmpty(hardCodeHost)) {
                realHost = hardCodeHost!!
            }
            MLog.info("LiveComponentFactory", "hard code host:$realHost")
        }
        return realHost
    }

    /**
     * Reads the dynamic-beauty switch and pushes it to the video effect service, so the effect
     * follows either a local setting or remote config depending on the environment.
     */
    private fun updateDynamicBeauty() {
        val config = UnifyConfig.getConfigData(BssCode.RADIO_LIVE_CONFIG)
        val showEnv = SystemUtils.isShowEnvSetting()
        val intValue = SettingFlags.getIntValue(
            "dynamic_beauty",
            0
        )
        // When the environment setting is shown, the local flag decides, and because it defaults
        // to 0, an unset flag enables the effect: flag unset gives 0 and then true, flag 1 gives
        // false. Otherwise the RadioLiveConfig data decides, and a config of another type or with
        // null data gives false.
        var useDynamicBeauty =
            if (showEnv) 0 == intValue else {
                if (config is RadioLiveConfig) {
                    val data = config.data
                    data != null && data.dynamicBeauty
                } else {
                    false
                }
            }
        MLog.info(TAG, "updateDynamicBeauty useDynamicBeauty:$useDynamicBeauty, ," +
            " showEnv:$showEnv, intValue:$intValue")
        // If no IVideoEffectService is registered with Axis the value is computed and logged but
        // not applied.
        Axis.getService(IVideoEffectService::class.java)?.enableDynamicBeauty(
            useDynamicBeauty
        )
    }

    /**
     * Runs once per instance, so player mode and rewrite listener are fixed at construction; a
     * later change to isCdnMultiInstanceOpen has no effect on this instance.
     */
    init {
        // Skipped entirely when the manager or its watch component is absent, leaving the
        // component's own default player mode.
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.let {
                it.setATHPlayerMode(
                    if (InnerMediaService.isCdnMultiInstanceOpen())
                        ATHPlayerMode.MULTIINSTANCE else ATHPlayerMode.SINGLETON
                )
                // A new listener instance is installed for each service instance, replacing
                // whatever the watch component had before.
                it.setATHRewriteListener(
                    YYVideoRewriteListener()
                )
            }

        // Called after the watch setup, and independent of the manager, so the beauty setting is
        // applied even when the manager is null.
        updateDynamicBeauty()
    }


    /**
     * Forwards the listener as given; this class keeps no reference to it.
     */
    override fun setLineStreamInfoListener(listener: (AudienceLineStreamInfoListener) -> Unit) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.setLineStreamInfoListener(listener)
    }

    override fun registerBroadcastByStreamRoomId(
        streamRoomId: String,
        roomInfV2Msg: String?,
        callback: IDataCallback<Int>?
    ) {
        mLiveRoomComponentManager
            ?.registerBroadcastByStreamRoomId(streamRoomId, roomInfV2Msg, callback)
    }

    override fun unRegisterBroadcastByStreamRoomId(
        streamRoomId: String, callback: IDataCallback<Int>?
    ) {
        mLiveRoomComponentManager
            ?.unRegisterBroadcastByStreamRoomId(streamRoomId, callback)
    }

    override fun stopPreload() {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)?.stopPreload()
    }

    override fun setBlitzSceneId(sceneId: Long) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.setBlitzSceneId(sceneId)
    }

    /**
     * Encoder, stream and preview calls below return the broadcast component's status code, or
     * null when the manager or component is missing.
     */
    override fun setVideoEncoderConfig(yyVideoConfig: ThunderVideoEncoderConfiguration): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setVideoEncoderConfig(yyVideoConfig)
    }

    override fun stopRemoteVideoStream(uid: String, stop: Boolean): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.stopRemoteVideoStream(uid, stop)
    }

    override fun isPushToCDN(mediaType: MediaType?, push: Boolean) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.isPushToCDN(mediaType, push)
    }

    /**
     * Public on the class but not an interface override, so it is reachable only through a
     * YYVideoLiveService reference.
     */
    fun enableVideoEngine(): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.enableVideoEngine()
    }

    fun setRemotePlayType(playType: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setRemotePlayType(playType)
    }

    override fun stopLocalVideoStream(stop: Boolean): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.stopLocalVideoStream(stop)
    }

    fun stopPreview() {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.stopPreview()
    }

    override fun setRemoteCanvasScaleMode(uid: String, mode: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setRemoteCanvasScaleMode(uid, mode)
    }

    override fun setLocalVideoMirrorMode(mode: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setLocalVideoMirrorMode(mode)
    }

    override fun switchFrontCamera(bFront: Boolean): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.switchFrontCamera(bFront)
    }

    override fun stopAllRemoteVideoStreams(stop: Boolean): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.stopAllRemoteVideoStreams(stop)
    }

    override fun startVideoPreview(): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.startVideoPreview()
    }

    override fun stopVideoPreview(): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.stopVideoPreview()
    }

    override fun observeLivePublishQuality(startReport: Boolean, iLivePublishQualityListener: ILivePublishQualityListener?) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.observeLivePublishQuality(startReport, iLivePublishQualityListener)
    }

    /**
     * Wraps the activity, which may be null, in a new ATHCustomVideoCameraImp on every call.
     */
    override fun setCustomVideoCamera(activity: Activity?) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setCustomVideoCamera(ATHCustomVideoCameraImp(activity))
    }

    /**
     * Goes straight to the global SDKCommonCfg instead of the manager, so it takes effect even
     * when the manager is null.
     */
    override fun setRecordModePicture(mode: Boolean) {
        SDKCommonCfg.setRecordModePicture(mode)
    }

    /**
     * Picks the capture path from ConfigUtils.cameraSelfColect(): the self-capture path renders
     * into previewView through startPreview, while the other path starts the broadcast component's
     * own preview and only adjusts the existing surface. The cid is used only on the self-capture
     * path.
     */
    override fun startVideoPreview(cid: String, previewView: View) {
        if (ConfigUtils.cameraSelfColect()) {
            // Unchecked cast: on this path previewView must be a ViewGroup or a ClassCastException
            // is thrown.
            val camera = previewView as ViewGroup
            // Clears old children first so the preview added by startPreview is the only content
            // of the container.
            camera.removeAllViews()
            // The prompt info carries the current uid, the caller's cid, app version, device id
            // and phone type, in the constructor's positional order.
            startPreview(
                camera,
                1,
                AthCatonPromptInfo(
                    "${AccountUtil.getUid()}",
                    cid,
                    CommonHttpHeader.getAppAppVer(),
                    CommonHttpHeader.getHagoDeviceId(),
                    false,
                    "${RuntimeContext.sPhoneType}",
                    ""
                )
            )
            (previewView as? ThunderPreviewView)?.let {
                (it.get(0) as? VideoSurfaceView)?.let { videoSurface ->
                    videoSurface.setZOrderOnTop(true)
                    // If previewView is a ThunderPreviewView whose get(0) is a VideoSurfaceView,
                    // that surface is raised above the window so the preview is not hidden behind
                    // other content.
                    videoSurface.setZOrderMediaOverlay(true)
                }
            }
            // Logged after startPreview returns; startPreview gives no result to report here.
            MLog.info(TAG, "startVideoPreview 摄像头自采集")
        } else {
            // Calls the no-argument overload; its status code is only logged, not returned to the
            // caller.
            val result = startVideoPreview()
            (previewView as? ThunderPreviewView)?.let {
                // Same z-order adjustment as the self-capture path, but applied to the
                // ThunderPreviewView's own surface view, and skipped when that is null.
                val surfaceView = it.getSurfaceView()
                surfaceView?.let { view ->
                    view.setZOrderOnTop(true)
                    view.setZOrderMediaOverlay(true)
                }
            }
            MLog.info(TAG, "startVideoPreview 旧方案 ThunderVideoPreview previewCode:$result")
        }
    }

    override fun startPreview(viewGroup: ViewGroup?, mode: Int, info: AthCatonPromptInfo) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.startPreview(viewGroup, mode, info)
    }

    override fun setLocalVideoCanvas(localThunderVideoCanvas: ThunderVideoCanvas): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setLocalVideoCanvas(localThunderVideoCanvas)
    }

    override fun setLocalCanvasScaleMode(mode: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setLocalCanvasScaleMode(mode)
    }

    /**
     * Reads the watch component's current CDN status; null when the manager or component is
     * absent.
     */
    override fun getAudienceCDNStatus(): AudienceCDNStatus? {
        return mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.audienceCDNStatus
    }

    override fun startPreload(lineStreamInfo: LineStreamInfo) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.startPreload(lineStreamInfo)
    }

    override fun setBlitzMediaPlayer(
        viewGroup: ViewGroup,
        lineStreamInfo: LineStreamInfo,
        playerStatisticsInfo: PlayerStatisticsInfo,
        enableMediaExtraInfoCallBack: Boolean,
        athMediaPlayerEventHandler: AbsMediaPlayerEventHandler?,
        useTextureView: Boolean
    ) {
        // Named arguments pin each of the last four values to its parameter, so reordering this
        // method's parameters cannot silently swap the two booleans.
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.setBlitzMediaPlayer(
                viewGroup, lineStreamInfo,
                playerStatisticsInfo = playerStatisticsInfo,
                enableMediaExtraInfoCallBack = enableMediaExtraInfoCallBack,
                athMediaPlayerEventHandler = athMediaPlayerEventHandler,
                useTextureView = useTextureView
            )
    }

    /**
     * Multi-view calls forward the amount, ids and layout data unchanged; this class keeps no
     * count or layout state of its own.
     */
    override fun setMultiVideoViewAmount(amount: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.setMultiVideoViewAmount(amount)
    }

    override fun startMultiRemotePreview(sid: String, remoteUid: String, renderMode: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.startMultiRemotePreview(sid, remoteUid, renderMode)
    }

    override fun setRemoteVideoCanvas(remoteView: ThunderVideoCanvas): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setRemoteVideoCanvas(remoteView)
    }

    /**
     * Stops the player attached to the given container; the stop type is forwarded as is.
     */
    override fun stopBlitzMediaPlayer(viewGroup: ViewGroup, type: CdnStopType) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.stopBlitzMediaPlayer(viewGroup, type)
    }

    override fun stopMultiRemotePreview(sid: String, remoteUid: String) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.stopMultiRemotePreview(sid, remoteUid)
    }

    /**
     * The wrapper list is passed through as the same ArrayList; any later change the caller makes
     * to it is not isolated here.
     */
    override fun updateMultiVideoViewLayoutParam(
        videoPositionWrappers: ArrayList<VideoPositionWrapper>,
        bgPositionWrapper: VideoPositionWrapper?,
        bgBitmap: Bitmap?,
        viewContainer: ViewGroup?
    ) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.updateMultiVideoViewLayoutParam(videoPositionWrappers, bgPositionWrapper, bgBitmap, viewContainer)
    }

    /**
     * Forwards the whole config object to the watch component in one call.
     */
    override fun updateATHCdnPlayerConfig(config: ATHCdnPlayerConfig) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.updateATHCdnPlayerConfig(config)
    }

    /**
     * The trans-id calls return the broadcast component's status code, or null when it is missing.
     */
    override fun setRtcDefaultTransIdInAuto(defaultTransIdInAuto: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setRtcDefaultTransIdInAuto(defaultTransIdInAuto)
    }

    override fun setSubscribeVideoTransId(uid: String, subTransId: Int): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.setSubscribeVideoTransId(uid, subTransId)
    }

    /**
     * Like enableVideoEngine, this is a class-only method outside the interface.
     */
    fun setATHRtcVideoTransConfig(config: ATHRtcVideoTransConfig): Int? {
        return mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
                ?.setATHRtcVideoTransConfig(config)
    }

    fun switchDefinition(definition: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.switchDefinition(definition)
    }

    override fun setDashLiveMode(dashLiveMode: Int) {
        mLiveRoomComponentManager?.getOtherComponentApi(WatchComponentApi::class.java)
            ?.setDashLiveMode(dashLiveMode)
    }

    /**
     * Path, size and quality go unchanged to the broadcast component; results arrive only through
     * the listener, which is never invoked when the manager or component is missing.
     */
    override fun captureLocalScreenShot(
        path: String, width: Int,
        height: Int, quality: Int, listener: SnapshotListener
    ) {
        mLiveRoomComponentManager?.getOtherComponentApi(IBroadcastComponentApi::class.java)
            ?.captureLocalScreenShot(path, width, height, quality, listener)
    }
}
