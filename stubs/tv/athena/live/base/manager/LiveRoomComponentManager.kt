// Stand-in for Athena's live-room manager over Thunder RTC and the CDN players. It keeps the
// joined room and the registered stream rooms, and hands out one broadcast and one watch
// component (StandInComponents.kt) that log each call.
package tv.athena.live.base.manager

import tv.athena.live.api.IDataCallback
import tv.athena.live.api.channel.IChannelService

class LiveRoomComponentManager {
    val broadcast = StandInBroadcastComponent()
    val watch = StandInWatchComponent()
    var joinedSid: String? = null
    var leftForPreload: Boolean? = null
    val streamRooms = HashMap<String, String?>()

    fun <T> getOtherComponentApi(cls: Class<T>): T? =
        listOf(broadcast, watch).firstOrNull { cls.isInstance(it) }?.let { cls.cast(it) }

    fun joinRoom(uid: Long, userName: String?, sid: String, password: String?, token: String?,
                 positionToken: String?, extend: String?,
                 callback: IDataCallback<IChannelService.EnterChannelResult>?) {
        joinedSid = sid
        callback?.onDataLoaded(IChannelService.EnterChannelResult(uid, sid))
    }

    fun leaveRoom(uid: Long, sid: String) {
        joinedSid = null
    }

    fun leave(isPreLoad: Boolean) {
        joinedSid = null
        leftForPreload = isPreLoad
    }

    fun registerBroadcastByStreamRoomId(streamRoomId: String, roomInfV2Msg: String?, callback: IDataCallback<Int>?) {
        streamRooms[streamRoomId] = roomInfV2Msg
        callback?.onDataLoaded(0)
    }

    fun unRegisterBroadcastByStreamRoomId(streamRoomId: String, callback: IDataCallback<Int>?) {
        streamRooms.remove(streamRoomId)
        callback?.onDataLoaded(0)
    }
}
