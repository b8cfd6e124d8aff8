/*
 * Wraps a Throwable as the failed outcome of a JobResult.
 */
package co.touchlab.kmmworker

data class Error(val thrown: Throwable): JobResult<Nothing>()
