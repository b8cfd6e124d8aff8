package co.touchlab.kmmworker

import android.os.Handler
import android.os.Looper

// True when called on the Android main (UI) thread
val mainThread: Boolean
    get() = Looper.getMainLooper() === Looper.myLooper()

/**
 * backJob runs synchronously on the calling thread, not the executor; only mainJob is deferred.
 */
fun <B: Any> Worker.backgroundTask(backJob: () -> B, mainJob: (JobResult<B>) -> Unit) {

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
