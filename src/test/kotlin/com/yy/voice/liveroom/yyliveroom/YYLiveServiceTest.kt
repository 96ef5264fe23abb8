/*
 * Covers the room-level calls of YYLiveService. Joining and leaving are checked through the
 * manager's joined sid, and room settings and side data through the broadcast call list. A service
 * built with a null manager must do nothing: each call returns null, and the join callback is
 * never run.
 */
package com.yy.voice.liveroom.yyliveroom

import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.athena.live.api.channel.IChannelService
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

class YYLiveServiceTest : LiveTestBase() {
    @Test
    fun joinsAndLeavesRooms() {
        var joined: IChannelService.EnterChannelResult? = null
        // The last argument is the join callback; it receives EnterChannelResult(42, "10086"),
        // built from the uid and sid passed in.
        live.joinRoom(42, "guest", "10086", null, "token", null, null) { joined = it }
        assertEquals(IChannelService.EnterChannelResult(42, "10086"), joined)
        // joinedSid keeps the sid of the room joined until one of the leave calls clears it.
        assertEquals("10086", manager.joinedSid)

        live.leaveRoom(42, "10086")
        assertNull(manager.joinedSid)
        // This overload takes eight arguments and gives a null callback; the join still has to
        // work so that leave(true) has something to clear.
        live.joinRoom(42, null, "10087", null, null, null, null, null)
        live.leave(true)
        assertNull(manager.joinedSid)
        // leave(true) clears the room and also records leftForPreload = true.
        assertEquals(true, manager.leftForPreload)
    }

    @Test
    fun setsRoomMedia() {
        val listener = object : AbscThunderEventListener() {}
        live.setSceneId(7)
        live.setRoomMode(1)
        assertEquals(0, live.setMediaMode(2))
        assertEquals(0, live.setParameters("{\"k\":1}"))
        // A token byte array is logged by its contents, [1, 2].
        assertEquals(0, live.updateToken(byteArrayOf(1, 2)))
        live.registerAbsThunderEventListener(listener)
        // Registering adds the listener to the broadcast component's list, and unregistering
        // removes it again, leaving that list empty.
        assertEquals(listOf(listener), manager.broadcast.thunderEventListeners)
        live.unRegisterAbsThunderEventListener(listener)
        assertTrue(manager.broadcast.thunderEventListeners.isEmpty())
        assertEquals(listOf("setSceneId(7)", "setRoomMode(1)", "setMediaMode(2)", "setParameters({\"k\":1})",
            "updateToken([1, 2])", "registerAbsThunderEventListener($listener)",
            "unRegisterAbsThunderEventListener($listener)"), calls)
    }

    @Test
    fun sendsMediaSideData() {
        val callback = object : IThunderMediaExtraInfoCallback {}
        val data = ByteBuffer.wrap(byteArrayOf(9, 8))
        assertEquals(0, live.setMediaExtraInfoCallback(callback))
        assertEquals(0, live.sendMediaExtraInfo(data, 2))
        assertEquals(0, live.sendUserAppMsgData(byteArrayOf(5)))
        assertEquals(listOf("setMediaExtraInfoCallback($callback)", "sendMediaExtraInfo($data, 2)",
            "sendUserAppMsgData([5])"), calls)
    }

    @Test
    fun withoutLiveRoomEveryCallAnswersNull() {
        // With no manager, every Int-returning call gives null, not 0.
        val none = YYLiveService(null)
        var answered = false
        none.joinRoom(1, null, "1", null, null, null, null) { answered = true }
        none.leaveRoom(1, "1")
        none.leave(false)
        none.setRoomMode(1)
        assertNull(none.setMediaMode(1))
        assertNull(none.sendUserAppMsgData(byteArrayOf()))
        val audio = none.getAudioLiveService()
        assertNull(audio.setMicVolume(5))
        assertNull(audio.createAudioFilePlayer())
        assertNull(audio.getMicInfos())
        assertNull(audio.startAudioSaver("a.aac", 0, 0))
        audio.setSoundEffect(1)
        val video = none.getVideoLiveService()
        assertNull(video.switchFrontCamera(true))
        assertNull(video.getAudienceCDNStatus())
        video.startVideoPreview("c", view())
        video.stopPreload()
        // Even joinRoom must not call back when there is no manager.
        assertEquals(false, answered)
    }
}
