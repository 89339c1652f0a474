package app.ui

import collectors.ActivityFlowCollector
import com.auto.redial.activities.ActivityNumbersListEdit

internal suspend fun collectEditFlow(editActivity: ActivityNumbersListEdit) {
    val dayFilters = editActivity.viewModel.value.editFlow
    // Same collector class as the numbers list screen, which passes 1 instead.
    val collector = ActivityFlowCollector(editActivity, 2)
    dayFilters.a(collector)
}
