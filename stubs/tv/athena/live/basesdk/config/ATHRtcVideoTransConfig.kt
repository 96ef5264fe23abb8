// Stand-in for Athena's RTC video trans config.
package tv.athena.live.basesdk.config

class ATHRtcVideoTransConfig
