/*
 * Cycles a color index through 1, 2, 3 using a counter held on the one shared instance returned by
 * getInstance.
 */
package com.talnelin.pda.login.utils

class ColorManager {

    var startColor = 0

    fun doGetNextColor(): Int {
        // Post-increment then remainder: startColor 0 gives 1, 2 gives 3, and 3 wraps back to 1.
        return startColor++ % 3 + 1
    }

    private object InstanceHolder {
        fun getColorManager(): ColorManager {
            return sharedInstance
        }

        private val sharedInstance = ColorManager()
    }

    companion object {
        private val instance = InstanceHolder.getColorManager()

        @JvmStatic
        fun getInstance(): ColorManager {
            return instance
        }
    }
}
