// Stand-in for Athena's video position in a multi-view layout.
package tv.athena.live.api.videoarea

class VideoPositionWrapper
