/*
 * Checks how YYLiveService picks and builds its video service, and how that service decides player
 * mode, dynamic beauty, QUIC use and camera source from server config, AB groups and env-setting
 * flags. It also checks that each video call reaches the broadcast or watch component unchanged.
 * Setup calls made while the service is built land in watchCalls. Tests either clear them through
 * video() or build a new manager through newVideo() to inspect them.
 */
package com.yy.voice.liveroom.yyliveroom

import android.graphics.Bitmap
import com.thunder.livesdk.ThunderVideoCanvas
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.thunder.livesdk.video.ThunderPreviewView
import com.ycloud.api.common.SDKCommonCfg
import com.ycloud.api.videorecord.VideoSurfaceView
import com.yy.appbase.abtest.newab.NAB
import com.yy.appbase.abtest.newab.NewABDefine
import com.yy.appbase.account.AccountUtil
import com.yy.appbase.http.CommonHttpHeader
import com.yy.appbase.service.ServiceManagerProxy
import com.yy.appbase.unifyconfig.config.RadioLiveConfigData
import com.yy.base.env.RuntimeContext
import com.yy.base.utils.SettingFlags
import com.yy.base.utils.SystemUtils
import com.yy.hiyo.voice.base.mediav1.service.IVideoLiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import tv.athena.core.axis.Axis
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
import tv.athena.live.player.bean.PlayerStatisticsInfo

class YYVideoLiveServiceTest : LiveTestBase() {
    /**
     * Getting the video service logs setup calls on the watch component; clearing them here leaves
     * only the test's own calls to compare.
     */
    private fun video(): IVideoLiveService = live.getVideoLiveService().also { manager.watch.calls.clear() }

    /**
     * This points manager at a new instance, so watchCalls and rewriteListener belong to the new
     * service; live still wraps the manager from setup.
     */
    private fun newVideo(): IVideoLiveService {
        manager = LiveRoomComponentManager()
        return YYLiveService(manager).getVideoLiveService()
    }

    /**
     * By default the real service is used. With sIsHagoPartySdk true it is YYFakeVideoLiveService,
     * unless the "featurehagolive" bundle is installed, in which case the real one is used again.
     */
    @Test
    fun picksRealOrFakeVideoService() {
        assertTrue(newVideo() is YYVideoLiveService)
        RuntimeContext.sIsHagoPartySdk = true
        assertTrue(newVideo() is YYFakeVideoLiveService)
        ServiceManagerProxy.aabService.installedBundles.add("featurehagolive")
        assertTrue(newVideo() is YYVideoLiveService)
    }

    @Test
    fun setsUpPlayerModeRewriteListenerAndDynamicBeauty() {
        newVideo()
        // Building the service first sets the player mode, then installs its own rewrite listener;
        // with no config the mode is SINGLETON.
        assertEquals(listOf("setATHPlayerMode(SINGLETON)", "setATHRewriteListener(${manager.watch.rewriteListener})"),
            watchCalls)
        assertTrue(manager.watch.rewriteListener is YYVideoRewriteListener)
        assertEquals(false, Axis.videoEffectService.dynamicBeauty)

        // cdnMultiInstance in config switches the mode to MULTIINSTANCE, and dynamicBeauty in
        // config is copied to the video effect service.
        config.data = RadioLiveConfigData(dynamicBeauty = true, cdnMultiInstance = true)
        newVideo()
        assertEquals("setATHPlayerMode(MULTIINSTANCE)", watchCalls[0])
        assertEquals(true, Axis.videoEffectService.dynamicBeauty)

        // When env settings are shown, the "dynamic_beauty" flag overrides config. A value of 1
        // gives false although config says true. A value of 0 gives true although config is null.
        SystemUtils.showEnvSetting = true
        SettingFlags.values["dynamic_beauty"] = 1
        newVideo()
        assertEquals(false, Axis.videoEffectService.dynamicBeauty)
        SettingFlags.values["dynamic_beauty"] = 0
        config.data = null
        newVideo()
        assertEquals(true, Axis.videoEffectService.dynamicBeauty)
    }

    /**
     * Results are traced with the other two arguments fixed at true. With both groups B, QUIC is
     * off. With QUIC2 in A, QUIC is on. With QUIC in A, QUIC follows supportsQuic. The URL comes
     * back unchanged in every case shown.
     */
    @Test
    fun decidesQuicForCdnUrl() {
        video()
        val url = "https://cdn/live.flv"
        val rewrite = { supportsQuic: Boolean ->
            manager.watch.rewriteListener!!.onRewriteQuicOrUrl(supportsQuic, true, true, url)
        }
        assertEquals(WatchComponentApi.ATHRewriteResult(false, url), rewrite(true))
        NewABDefine.CDN_VIDEO_USE_QUIC2.test = NAB.A
        assertEquals(WatchComponentApi.ATHRewriteResult(true, url), rewrite(true))
        NewABDefine.CDN_VIDEO_USE_QUIC2.test = NAB.B
        NewABDefine.CDN_VIDEO_USE_QUIC.test = NAB.A
        assertEquals(true, rewrite(true).isQuic)
        assertEquals(false, rewrite(false).isQuic)

        NewABDefine.CDN_VIDEO_USE_QUIC.test = NAB.B
        // With env settings shown and both groups B, QUIC follows supportsQuic, because
        // "cdn_use_quic" defaults to true. Setting that flag to false turns QUIC off even when
        // supportsQuic is true.
        SystemUtils.showEnvSetting = true
        assertEquals(true, rewrite(true).isQuic)
        assertEquals(false, rewrite(false).isQuic)
        SettingFlags.values["cdn_use_quic"] = false
        assertEquals(false, rewrite(true).isQuic)
    }

    @Test
    fun controlsLocalVideoAndCamera() {
        val video = video() as YYVideoLiveService
        val config = ThunderVideoEncoderConfiguration()
        val canvas = ThunderVideoCanvas()
        val snapshot = object : IBroadcastComponentApi.SnapshotListener {}
        val quality = object : ILivePublishQualityListener {}
        val media = MediaType()
        val answers = listOf(video.setVideoEncoderConfig(config), video.startVideoPreview(), video.stopVideoPreview(),
            video.setLocalVideoCanvas(canvas), video.setLocalCanvasScaleMode(1), video.setLocalVideoMirrorMode(2),
            video.switchFrontCamera(false), video.stopLocalVideoStream(true), video.enableVideoEngine())
        // All nine results are 0, the broadcast component's default answer, passed through.
        assertEquals(List(9) { 0 }, answers)
        video.stopPreview()
        video.captureLocalScreenShot("/tmp/s.png", 320, 240, 90, snapshot)
        video.observeLivePublishQuality(true, quality)
        video.isPushToCDN(media, true)
        // The picture record mode is set in the ycloud common settings, not on the broadcast
        // component, so it does not appear in calls.
        video.setRecordModePicture(true)
        assertEquals(true, SDKCommonCfg.pictureMode)
        video.setCustomVideoCamera(null)
        assertEquals(listOf("setVideoEncoderConfig($config)", "startVideoPreview()", "stopVideoPreview()",
            "setLocalVideoCanvas($canvas)", "setLocalCanvasScaleMode(1)", "setLocalVideoMirrorMode(2)",
            "switchFrontCamera(false)", "stopLocalVideoStream(true)", "enableVideoEngine()", "stopPreview()",
            "captureLocalScreenShot(/tmp/s.png, 320, 240, 90, $snapshot)", "observeLivePublishQuality(true, $quality)",
            "isPushToCDN($media, true)"), calls.dropLast(1))
        // Even with a null activity, the service passes a newly made camera object. Only the
        // class-name prefix is compared, because the rest of its default toString changes from run
        // to run.
        assertTrue(calls.last().startsWith("setCustomVideoCamera(com.ycloud.adapteriath.ATHCustomVideoCameraImp"))
    }

    @Test
    fun startsVideoPreviewBySelfCollectedCameraOrThunder() {
        val preview = ThunderPreviewView(RuntimeEnvironment.getApplication())
        val thunderSurface = preview.getSurfaceView()
        // Without cameraSelfColect, the service only calls startVideoPreview() and leaves the
        // preview's own surface as its first child.
        video().startVideoPreview("cid-1", preview)
        assertEquals(listOf("startVideoPreview()"), calls)
        assertSame(thunderSurface, preview.getChildAt(0))

        // With cameraSelfColect on, the service calls startPreview in mode 1 instead. It passes an
        // AthCatonPromptInfo built from the uid "42", the cid, the app version, the device id,
        // false, phone type "2" and an empty string.
        config.data = RadioLiveConfigData(cameraSelfColect = true)
        AccountUtil.uid = 42
        CommonHttpHeader.appVersion = "5.1.0"
        CommonHttpHeader.hagoDeviceId = "dev-9"
        RuntimeContext.sPhoneType = "2"
        // video() clears only watch calls, so the broadcast list from the first preview must be
        // cleared here.
        calls.clear()
        video().startVideoPreview("cid-1", preview)
        assertEquals(listOf("startPreview($preview, 1, ${AthCatonPromptInfo("42", "cid-1", "5.1.0", "dev-9", false, "2", "")})"),
            calls)
        assertEquals(1, preview.childCount)
        // After the self-collected start, the preview's children are replaced by exactly one
        // VideoSurfaceView.
        assertTrue(preview.getChildAt(0) is VideoSurfaceView)
    }

    @Test
    fun controlsRemoteVideo() {
        val video = video() as YYVideoLiveService
        // Setting -1 shows that the seven Int results below come straight from the broadcast
        // component and are not fixed by the service.
        manager.broadcast.answer = -1
        val canvas = ThunderVideoCanvas()
        val trans = ATHRtcVideoTransConfig()
        val positions = arrayListOf(VideoPositionWrapper())
        val container = view()
        val answers = listOf(video.setRemoteVideoCanvas(canvas), video.setRemoteCanvasScaleMode("8", 2),
            video.stopRemoteVideoStream("8", true), video.stopAllRemoteVideoStreams(false),
            video.setSubscribeVideoTransId("8", 4), video.setRtcDefaultTransIdInAuto(5),
            video.setATHRtcVideoTransConfig(trans))
        assertEquals(List(7) { -1 }, answers)
        video.setRemotePlayType(1)
        video.setMultiVideoViewAmount(4)
        video.startMultiRemotePreview("10086", "8", 1)
        // The cast picks the overload that takes a Bitmap; a null bitmap is logged as null.
        video.updateMultiVideoViewLayoutParam(positions, null, null as Bitmap?, container)
        video.stopMultiRemotePreview("10086", "8")
        // setRemotePlayType goes to the broadcast component, while the multi-view calls below it
        // go to the watch component.
        assertEquals(listOf("setRemoteVideoCanvas($canvas)", "setRemoteCanvasScaleMode(8, 2)",
            "stopRemoteVideoStream(8, true)", "stopAllRemoteVideoStreams(false)", "setSubscribeVideoTransId(8, 4)",
            "setRtcDefaultTransIdInAuto(5)", "setATHRtcVideoTransConfig($trans)", "setRemotePlayType(1)"), calls)
        assertEquals(listOf("setMultiVideoViewAmount(4)", "startMultiRemotePreview(10086, 8, 1)",
            "updateMultiVideoViewLayoutParam($positions, null, null, $container)",
            "stopMultiRemotePreview(10086, 8)"), watchCalls)
    }

    @Test
    fun watchesCdnStreams() {
        val video = video() as YYVideoLiveService
        val answers = ArrayList<Int>()
        // Registering stores stream id to message in manager.streamRooms and answers the callback
        // with 0; unregistering removes the entry and answers 0 again.
        video.registerBroadcastByStreamRoomId("stream-1", "msg") { answers.add(it) }
        assertEquals(mapOf("stream-1" to "msg"), manager.streamRooms)
        video.unRegisterBroadcastByStreamRoomId("stream-1") { answers.add(it) }
        assertTrue(manager.streamRooms.isEmpty())
        assertEquals(listOf(0, 0), answers)

        val listener: (AudienceLineStreamInfoListener) -> Unit = {}
        val line = LineStreamInfo()
        val stats = PlayerStatisticsInfo()
        val group = view()
        val stop = WatchComponentApi.CdnStopType()
        val cdnConfig = WatchComponentApi.ATHCdnPlayerConfig()
        video.setLineStreamInfoListener(listener)
        video.startPreload(line)
        video.stopPreload()
        video.setBlitzSceneId(11)
        video.setBlitzMediaPlayer(group, line, stats, true, null, true)
        // The CDN status follows the blitz player: PLAYING after it is set, STOPPED after it is
        // stopped.
        assertEquals(AudienceCDNStatus.PLAYING, video.getAudienceCDNStatus())
        video.stopBlitzMediaPlayer(group, stop)
        assertEquals(AudienceCDNStatus.STOPPED, video.getAudienceCDNStatus())
        video.updateATHCdnPlayerConfig(cdnConfig)
        video.setDashLiveMode(1)
        video.switchDefinition(2)
        assertEquals(listOf("setLineStreamInfoListener($listener)", "startPreload($line)", "stopPreload()",
            "setBlitzSceneId(11)", "setBlitzMediaPlayer($group, $line, $stats, true, null, true)",
            "stopBlitzMediaPlayer($group, $stop)", "updateATHCdnPlayerConfig($cdnConfig)", "setDashLiveMode(1)",
            "switchDefinition(2)"), watchCalls)
    }

    /**
     * Shows what YYFakeVideoLiveService does. Setters, preview, blitz and status calls return null
     * or do nothing. stopAllRemoteVideoStreams is forwarded only when stop is true, and then
     * returns 0. With stop false it returns null and logs nothing, and the watch component sees no
     * calls.
     */
    @Test
    fun fakeVideoServiceOnlyStopsAllRemoteVideo() {
        RuntimeContext.sIsHagoPartySdk = true
        val video = video()
        assertNull(video.setVideoEncoderConfig(ThunderVideoEncoderConfiguration()))
        assertNull(video.switchFrontCamera(true))
        video.startVideoPreview("cid", view())
        video.setBlitzMediaPlayer(view(), LineStreamInfo(), PlayerStatisticsInfo(), true, null, false)
        assertNull(video.getAudienceCDNStatus())
        assertNull(video.stopAllRemoteVideoStreams(false))
        assertEquals(0, video.stopAllRemoteVideoStreams(true))
        assertEquals(listOf("stopAllRemoteVideoStreams(true)"), calls)
        assertTrue(watchCalls.isEmpty())
    }
}
