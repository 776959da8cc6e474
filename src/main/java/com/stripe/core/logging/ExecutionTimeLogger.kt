package com.stripe.core.logging

import com.squareup.wire.Message
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Timer
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * D and DB are the health event message and its builder; S and SB are the timer message and its
 * builder.
 */
class ExecutionTimeLogger<D : Message<D, DB>, DB : Message.Builder<D, DB>, S : Message<S, SB>, SB : Message.Builder<S, SB>>(
    private val logger: HealthLogger<D, DB, S, SB>
) {
    /**
     * Measures execution time of a suspend runnable using a timer (with optional tags), and returns
     * its return value
     *
     * NOTE: The runnable will be launched via [async], similar to
     * [kotlinx.coroutines.coroutineScope].
     *
     * @param eventSetter sets a PendingTimer event on wire generated timer builder to be used by
     * HealthLogger implementation that takes [Timer] as second param
     *        - ex: timer -> timer.my_service = MyService.Deliver()
     * @param outcomeAndTags converts return value to the outcome of the given value and optional tags
     */
    suspend fun <R> reportExecution(
        eventSetter: SB.(Timer) -> Unit,
        runnable: suspend () -> R,
        outcomeAndTags: (R) -> Pair<Outcome, Map<String, String>?>
    ): R = coroutineScope {
        val pendingTimer = logger.startTimer(eventSetter = eventSetter)
        // Starting the timer before launching means the measured time includes scheduling of the
        // async child as well as the runnable.
        val res = async { runnable() }.await()
        val (outcome, tags) = outcomeAndTags(res)
        // If the runnable or outcomeAndTags throws, this line is skipped and the started timer is
        // never ended.
        logger.endTimer(pendingTimer, outcome, tags)
        res
    }

    /**
     * Measures execution time of a given suspending runnable using a timer (with optional tags), and returns
     * its return value; timer will always end with outcome Ok on completion or GenericError on exception
     *
     * NOTE: The runnable will be launched via [async], similar to
     * [kotlinx.coroutines.coroutineScope].
     *
     * @param tags optional key-value pairs
     *
     * @param eventSetter sets a PendingTimer event on wire generated timer builder to be used by
     * HealthLogger implementation that takes [Timer] as second param
     *        - ex: timer -> timer.my_service = MyService.Deliver()
     */
    suspend fun <R> reportExecutionWithException(
        tags: Map<String, String> = emptyMap(),
        eventSetter: SB.(Timer) -> Unit,
        runnable: suspend () -> R,
    ): R = coroutineScope {
        val pendingTimer = logger.startTimer(tags, eventSetter)
        try {
            val res = async { runnable() }.await()
            logger.endTimer(pendingTimer, Outcome.Ok)
            res
        } catch (t: Throwable) {
            // The throwable is rethrown unchanged after ending the timer, so callers see the
            // original failure; cancellation also lands here and is counted as GenericError.
            logger.endTimer(pendingTimer, Outcome.GenericError)
            throw t
        }
    }

    /**
     * Measures execution time of a flow using a timer (with optional tags), and returns
     * its return value.
     *
     *
     * @param runnable where the flow is called
     * @param shouldTimerEnd specifies if the emitted value from flow should end timer
     * @param getOutcomeAndTags converts return value to the outcome of the given value and optional tags
     *
     * @param eventSetter sets a PendingTimer event on wire generated timer builder to be used by
     * HealthLogger implementation that takes [Timer] as second param
     *        - ex: timer -> timer.my_service = MyService.Deliver()
     *
     */
    fun <R> reportFlowExecution(
        runnable: () -> Flow<R>,
        shouldTimerEnd: (R) -> Boolean,
        getOutcomeAndTags: (R) -> Pair<Outcome, Map<String, String>?>,
        eventSetter: SB.(Timer) -> Unit
    ): Flow<R> {
        // The timer starts when this function is called, not when the returned flow is collected,
        // so any delay before collection counts toward the measured time.
        val pendingTimer = logger.startTimer(eventSetter = eventSetter)
        return runnable()
            .onEach {
                // The timer can end on more than one emitted value, and if none matches or the
                // flow fails, the timer is never ended here.
                if (shouldTimerEnd(it)) {
                    val (outcome, tags) = getOutcomeAndTags(it)
                    logger.endTimer(pendingTimer, outcome, tags)
                }
            }
    }

    /**
     * Measures execution time of a flow using a timer (with optional tags), and returns
     * its return value. The timer will always end on completion.
     *
     * @receiver flow to measure
     * @param tags optional tags for timer
     *
     * @param eventSetter sets a PendingTimer event on wire generated timer builder to be used by
     * HealthLogger implementation that takes [Timer] as second param
     *        - ex: timer -> timer.my_service = MyService.Deliver()
     *
     */
    fun <R> Flow<R>.reportFlowExecutionWithException(
        tags: Map<String, String> = emptyMap(),
        eventSetter: SB.(Timer) -> Unit
    ): Flow<R> {
        // This is shared by every collection of the returned flow, so collecting it twice
        // overwrites the timer started by the first collection.
        var pendingTimer: PendingTimer? = null
        return this
            .onStart {
                // The timer starts per collection, so building the flow without collecting it
                // never starts a timer.
                pendingTimer = logger.startTimer(tags, eventSetter)
            }.onCompletion { cause ->
                pendingTimer?.let { timer ->
                    if (cause == null) {
                        logger.endTimer(timer, Outcome.Ok)
                    } else {
                        // Cancellation also arrives here as a non-null cause, so a cancelled
                        // collection is reported as GenericError.
                        logger.endTimer(timer, Outcome.GenericError)
                    }
                }
            }
    }
}
