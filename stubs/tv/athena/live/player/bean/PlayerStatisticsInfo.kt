// Stand-in for Athena's CDN player statistics info.
package tv.athena.live.player.bean

class PlayerStatisticsInfo
