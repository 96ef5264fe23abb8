// Stand-in for the live platform's generated room-template messages.
package com.yy.liveplatform.proto.nano

class LpfLiveroomtemplateV2 {
    class LiveInterconnectStreamInfo
}
