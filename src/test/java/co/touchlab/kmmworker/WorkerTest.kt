package co.touchlab.kmmworker

import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException
import java.util.concurrent.RejectedExecutionException

@RunWith(RobolectricTestRunner::class)
class WorkerTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own Worker and a
     * terminated one never leaks into another test.
     */
    private val worker = Worker()

    @Test
    fun consumeGivesValueOrThrownCause() {
        assertEquals(3, worker.runBackground { 1 + 2 }.consume())
        val thrown = IllegalArgumentException()
        // The job's exception comes back wrapped in ExecutionException, and assertSame checks that
        // the very object thrown is the cause.
        val e = assertThrows(ExecutionException::class.java) { worker.runBackground { throw thrown }.consume() }
        assertSame(thrown, e.cause)
    }

    @Test
    fun jobsRunInOrderOffMainThread() {
        val order = mutableListOf<Int>()
        // The 50 ms sleep means parallel jobs would record 2 before 1, and consuming only the
        // second job also waits for the first.
        worker.runBackground { Thread.sleep(50); order.add(1) }
        worker.runBackground {
            assertNotMainThread()
            assertThrows(IllegalStateException::class.java) { assertMainThread() }
            order.add(2)
        }.consume()
        assertEquals(listOf(1, 2), order)
    }

    @Test
    fun mainThreadChecks() {
        // Test bodies run on the Robolectric main thread, the reverse of inside a job.
        assertTrue(mainThread)
        assertMainThread()
        assertThrows(IllegalStateException::class.java) { assertNotMainThread() }
    }

    @Test
    fun requestTerminationRunsQueuedJobsThenRefuses() {
        var ran = false
        // ran turns true only after the sleep, so seeing it right away shows requestTermination
        // waits for queued jobs.
        worker.runBackground { Thread.sleep(50); ran = true }
        worker.requestTermination()
        assertTrue(ran)
        assertThrows(RejectedExecutionException::class.java) { worker.runBackground { } }
    }

    @Test
    fun backgroundTaskHandsResultsToMainThread() {
        val results = mutableListOf<JobResult<Int>>()
        val thrown = RuntimeException()
        worker.backgroundTask({ assertNotMainThread(); 5 }) { assertMainThread(); results.add(it) }
        worker.backgroundTask<Int>({ throw thrown }) { assertMainThread(); results.add(it) }
        // This waits for both background parts to finish, yet their callbacks stay queued on the
        // main looper until idle() runs it, in posting order.
        worker.runBackground { }.consume()
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Success(5), Error(thrown)), results)
    }

}
