/*
 * Collects the list activity's view-model numbersList into an ActivityFlowCollector made with the
 * activity and the number 1; CollectNumbersFlow wraps this call as a suspend lambda on
 * CoroutineScope and ignores its scope and completion arguments.
 */
package app.ui

import collectors.ActivityFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.auto.redial.activities.ActivityNumbersList

internal suspend fun collectNumbersFlow(activity: ActivityNumbersList) {
    val numbers = activity.viewModel.numbersList
    val collector = ActivityFlowCollector(activity, 1)
    // Does not return until numbersList completes or the calling coroutine is cancelled.
    numbers.a(collector)
}

class CollectNumbersFlow(private val activity: ActivityNumbersList, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = collectNumbersFlow(activity)
}

// Forwards the name the code uses to kotlinx.coroutines.flow.Flow.collect.
private suspend fun <T> Flow<T>.a(collector: FlowCollector<T>) = collect(collector)
