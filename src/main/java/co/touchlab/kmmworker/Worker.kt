/*
 * Runs submitted jobs in order on one background thread, returning Futures for their results.
 */
package co.touchlab.kmmworker

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Worker {

    private val executor = Executors.newSingleThreadExecutor()

    fun <T> runBackground(backJob: () -> T): Future<T> {
        return Future(executor.submit(Callable { backJob() }))
    }

    fun requestTermination() {
        executor.shutdown()
        // Blocks up to 30 seconds for already-queued jobs to finish.
        executor.awaitTermination(30, TimeUnit.SECONDS)
    }

}
