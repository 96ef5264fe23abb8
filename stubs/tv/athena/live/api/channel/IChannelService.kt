// Stand-in for Athena's channel service: the result of entering a room.
package tv.athena.live.api.channel

interface IChannelService {
    data class EnterChannelResult(val uid: Long, val sid: String)
}
