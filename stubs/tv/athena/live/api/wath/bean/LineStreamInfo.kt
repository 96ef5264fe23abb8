// Stand-in for Athena's description of one CDN line stream.
package tv.athena.live.api.wath.bean

class LineStreamInfo
