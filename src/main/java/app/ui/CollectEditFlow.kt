/*
 * Collects the edit activity's view-model editFlow into an ActivityFlowCollector made with the
 * activity and the number 2; CollectEditFlow wraps this call as a suspend lambda on CoroutineScope
 * and ignores its scope and completion arguments.
 */
package app.ui

import collectors.ActivityFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.auto.redial.activities.ActivityNumbersListEdit

internal suspend fun collectEditFlow(editActivity: ActivityNumbersListEdit) {
    val dayFilters = editActivity.viewModel.editFlow
    val collector = ActivityFlowCollector(editActivity, 2)
    // Suspends until editFlow completes or the calling coroutine is cancelled.
    dayFilters.a(collector)
}

class CollectEditFlow(private val activity: ActivityNumbersListEdit, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = collectEditFlow(activity)
}

// Forwards the name the code uses to kotlinx.coroutines.flow.Flow.collect.
private suspend fun <T> Flow<T>.a(collector: FlowCollector<T>) = collect(collector)
