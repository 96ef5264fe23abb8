// Stand-in for Athena's CDN player event handler, which the app extends.
package tv.athena.live.player

abstract class AbsMediaPlayerEventHandler
