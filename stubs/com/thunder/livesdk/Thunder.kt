// Stand-ins for Thunder RTC's value types: they carry nothing the module reads.
package com.thunder.livesdk

interface IThunderMediaExtraInfoCallback

class ThunderAudioFilePlayer

class ThunderVideoCanvas

class ThunderVideoEncoderConfiguration

class ThunderRtcConstant {
    class CompressorParam
    class LimterParam
    class ReverbExParameter
}
