package co.touchlab.kmmworker

import android.os.Handler
import android.os.Looper

// True when called on the Android main (UI) thread
val mainThread: Boolean
    get() = Looper.getMainLooper() === Looper.myLooper()

/**
 * backJob runs as a job on the worker's thread; only mainJob runs on the main thread.
 */
fun <B: Any> Worker.backgroundTask(backJob: () -> B, mainJob: (JobResult<B>) -> Unit) {

    runBackground {
        val result = try {
            Success(backJob())
        } catch (t: Throwable) {
            Error(t)
        }
        // mainJob always runs later on the main thread, even when called from it.
        Handler(Looper.getMainLooper()).post {
            mainJob(result)
        }
    }

}
