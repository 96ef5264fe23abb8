// What the Hago app does with this module: joins a live room over the live engine, makes a few
// audio and video calls, asks how a CDN stream is played, and leaves.
import com.thunder.livesdk.ThunderVideoEncoderConfiguration
import com.yy.appbase.abtest.newab.NAB
import com.yy.appbase.abtest.newab.NewABDefine
import com.yy.voice.liveroom.yyliveroom.YYLiveService
import tv.athena.live.base.manager.LiveRoomComponentManager

fun main() {
    val manager = LiveRoomComponentManager()
    val live = YYLiveService(manager)

    live.joinRoom(42, "guest", "10086", null, null, null, null) { println("joined: $it") }

    val audio = live.getAudioLiveService()
    println("setMicVolume: ${audio.setMicVolume(80)}")
    println("setEnableEqualizer: ${audio.setEnableEqualizer(true)}")
    println("setEqGains: ${audio.setEqGains(intArrayOf(3, 0, -2, 0, 4))}")
    println("stopLocalAudioStream: ${audio.stopLocalAudioStream(true)}")

    val video = live.getVideoLiveService()
    println("setVideoEncoderConfig: ${video.setVideoEncoderConfig(ThunderVideoEncoderConfiguration())}")
    println("switchFrontCamera: ${video.switchFrontCamera(true)}")

    val url = "https://cdn.example.com/live/10086.flv"
    val rewrite = manager.watch.rewriteListener!!
    println("QUIC, default AB group: ${rewrite.onRewriteQuicOrUrl(true, true, true, url)}")
    NewABDefine.CDN_VIDEO_USE_QUIC.test = NAB.A
    println("QUIC, AB group A: ${rewrite.onRewriteQuicOrUrl(true, true, true, url)}")

    live.leaveRoom(42, "10086")
    println("joined room after leaving: ${manager.joinedSid}")
    println("broadcast calls:")
    manager.broadcast.calls.forEach { println("  $it") }
}
