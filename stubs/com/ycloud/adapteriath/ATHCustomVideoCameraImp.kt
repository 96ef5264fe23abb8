// Stand-in for ycloud's custom camera for Athena: made for the activity that shows the camera.
package com.ycloud.adapteriath

import android.app.Activity

class ATHCustomVideoCameraImp(activity: Activity?)
