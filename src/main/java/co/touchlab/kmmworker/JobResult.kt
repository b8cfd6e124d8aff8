/*
 * Sealed base for job outcomes, extended here by Success and Error.
 */
package co.touchlab.kmmworker

sealed class JobResult<out B>
