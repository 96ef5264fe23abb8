/*
 * Checks that the audio service hands each call to a live-room component with its arguments
 * unchanged and in call order, and that Int and Boolean results come back from that component.
 * Calls without a view go to the broadcast component. The overloads that take a ViewGroup go to
 * the watch component, so the two lists are checked separately.
 */
package com.yy.voice.liveroom.yyliveroom

import com.thunder.livesdk.ThunderRtcConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class YYAudioLiveServiceTest : LiveTestBase() {
    /**
     * Each access asks the live service again; no test keeps or compares the instance.
     */
    private val audio get() = live.getAudioLiveService()

    @Test
    fun controlsAudioStreams() {
        assertEquals(0, audio.stopLocalAudioStream(true))
        assertEquals(0, audio.stopRemoteAudioStream("7", true))
        assertEquals(0, audio.stopAllRemoteAudioStreams(false))
        // enableAudioEngine exists only on the concrete class, and the expected list shows it
        // logged as stopLocalAudioStream(false), so enabling the engine means un-stopping local
        // audio.
        assertEquals(0, (audio as YYAudioLiveService).enableAudioEngine())
        assertEquals(0, audio.addSubscribe("room", "8"))
        assertEquals(0, audio.removeSubscribe("room", "8"))
        assertEquals(listOf("stopLocalAudioStream(true)", "stopRemoteAudioStream(7, true)",
            "stopAllRemoteAudioStreams(false)", "stopLocalAudioStream(false)", "addSubscribe(room, 8)",
            "removeSubscribe(room, 8)"), calls)
    }

    @Test
    fun setsAudioEffects() {
        val compressor = ThunderRtcConstant.CompressorParam()
        val limiter = ThunderRtcConstant.LimterParam()
        val reverb = ThunderRtcConstant.ReverbExParameter()
        val answers = listOf(audio.setEnableEqualizer(true), audio.setEqGains(intArrayOf(1, -1)),
            audio.setEnableReverb(true), audio.setReverbExParameter(reverb), audio.setEnableCompressor(true),
            audio.setCompressorParam(compressor), audio.setEnableLimiter(false), audio.setLimiterParam(limiter),
            audio.setVoiceChanger(3), audio.setMicVolume(60), audio.setAudioConfig(1, 2, 3))
        // All eleven results are 0 because the broadcast component's answer is passed through
        // unchanged; the video test sets it to -1 and gets -1 back.
        assertEquals(List(11) { 0 }, answers)
        // These three setters return nothing, so only the call list shows that they were
        // forwarded; the Long 99L is logged as 99.
        audio.setSoundEffect(4)
        audio.setAudioSourceType(2)
        audio.setExternalAudioProcessor(99L)
        // Arrays are logged by their contents, here [1, -1]; parameter objects are logged by their
        // toString, so the test builds them before the calls and embeds the same instances.
        assertEquals(listOf("setEnableEqualizer(true)", "setEqGains([1, -1])", "setEnableReverb(true)",
            "setReverbExParameter($reverb)", "setEnableCompressor(true)", "setCompressorParam($compressor)",
            "setEnableLimiter(false)", "setLimiterParam($limiter)", "setVoiceChanger(3)", "setMicVolume(60)",
            "setAudioConfig(1, 2, 3)", "setSoundEffect(4)", "setAudioSourceType(2)",
            "setExternalAudioProcessor(99)"), calls)
    }

    @Test
    fun asksForAudioData() {
        val group = view()
        audio.enableCapturePcmDataCallBack(true, 16000, 1)
        audio.enableRenderPcmDataCallBack(true, 44100, 2)
        audio.enableAudioDataIndication(true)
        audio.enableAudioPlaySpectrum(true)
        // These view-taking overloads return 0 and are expected only in watchCalls, not in calls.
        assertEquals(0, audio.enableRenderPcmDataCallBack(group, false, 48000, 2))
        assertEquals(0, audio.enableAudioDataIndication(group, false))
        assertEquals(0, audio.setAudioVolumeIndication(group, 500, 10, 5, 1))
        // assertSame requires the watch component's own micInfos object, not a copy.
        assertSame(manager.watch.micInfos, audio.getMicInfos())
        assertEquals(listOf("enableCapturePcmDataCallBack(true, 16000, 1)", "enableRenderPcmDataCallBack(true, 44100, 2)",
            "enableAudioDataIndication(true)", "enableAudioPlaySpectrum(true)"), calls)
        assertEquals(listOf("enableRenderPcmDataCallBack($group, false, 48000, 2)",
            "enableAudioDataIndication($group, false)", "setAudioVolumeIndication($group, 500, 10, 5, 1)"), watchCalls)
    }

    @Test
    fun handlesAudioFiles() {
        val player = audio.createAudioFilePlayer()
        assertNotNull(player)
        // Each create call must give a different player, and both creations are logged.
        assertNotSame(player, audio.createAudioFilePlayer())
        audio.destroyAudioFilePlayer(player!!)
        // The getter returns the broadcast component's audioFilePlayer property, not the player
        // created above.
        assertSame(manager.broadcast.audioFilePlayer, audio.getAudioFilePlayer())
        assertEquals(true, audio.startAudioSaver("room.aac", 1, 2))
        assertEquals(true, audio.stopAudioSaver())
        assertEquals(listOf("createAudioFilePlayer()", "createAudioFilePlayer()", "destroyAudioFilePlayer($player)",
            "startAudioSaver(room.aac, 1, 2)", "stopAudioSaver()"), calls)
    }
}
