// Stand-in for the Hago app's logger: prints each line to standard output.
package com.yy.base.logger

object MLog {
    @JvmStatic fun info(tag: String, message: String) = println("$tag: $message")
}
