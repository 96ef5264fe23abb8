// Stand-in for Thunder RTC's preview view: a frame holding the surface the engine draws into.
package com.thunder.livesdk.video

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout

class ThunderPreviewView(context: Context) : FrameLayout(context) {
    private val surfaceView = SurfaceView(context).also { addView(it) }

    fun getSurfaceView(): SurfaceView? = surfaceView
}
