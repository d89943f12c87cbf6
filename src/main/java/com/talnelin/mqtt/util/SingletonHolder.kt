/*
 * Lazily creates one T on the first getInstance call, using double-checked locking on the volatile
 * field. Later calls ignore their argument. If the creator throws, it is kept for a retry.
 */
package com.talnelin.mqtt.util

open class SingletonHolder<out T : Any, in A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!.invoke(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
