/*
 * Guards that throw IllegalStateException when the calling thread is, or isn't, the main thread.
 */
@file:JvmName("WorkerKt")

package co.touchlab.kmmworker

inline fun assertMainThread() {
    if(!mainThread) {
        throw IllegalStateException("Must be on main thread")
    }
}

inline fun assertNotMainThread() {
    if(mainThread) {
        throw IllegalStateException("Must not be on main thread")
    }
}
