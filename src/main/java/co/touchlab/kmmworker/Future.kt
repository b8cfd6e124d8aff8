/*
 * Wraps a Java Future so callers can block until its result arrives.
 */
package co.touchlab.kmmworker

class Future<T>(private val future: java.util.concurrent.Future<T>) {

    fun consume(): T {
        return future.get()
    }

}
