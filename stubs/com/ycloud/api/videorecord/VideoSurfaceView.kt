// Stand-in for ycloud's camera surface: the view the self-collected camera draws into.
package com.ycloud.api.videorecord

import android.content.Context
import android.view.SurfaceView

class VideoSurfaceView(context: Context) : SurfaceView(context)
