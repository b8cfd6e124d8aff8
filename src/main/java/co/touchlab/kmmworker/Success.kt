/*
 * Carries a job's non-null result value as the successful JobResult.
 */
package co.touchlab.kmmworker

data class Success<B: Any>(val result: B): JobResult<B>()
