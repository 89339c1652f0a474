package app.ui

import collectors.ActivityFlowCollector
import com.auto.redial.activities.ActivityNumbersList

internal suspend fun collectNumbersFlow(activity: ActivityNumbersList) {
    val numbers = activity.viewModel.numbersFlow
    // Same collector class as the edit screen, which passes 2 instead of 1.
    val collector = ActivityFlowCollector(activity, 1)
    numbers.a(collector)
}
