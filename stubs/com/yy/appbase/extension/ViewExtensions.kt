// Stand-in for the Hago app's view extension: the child at an index.
package com.yy.appbase.extension

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.get(index: Int): View? = getChildAt(index)
