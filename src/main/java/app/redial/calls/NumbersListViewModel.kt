/*
 * Edits the numbers of one saved list. addNumber inserts a row on the IO dispatcher, and
 * NumbersListLoader deletes one. Both then call NumbersSource.updateCount, so the count stored in
 * the list's row matches its numbers. editFlow starts as an empty list.
 */
package app.redial.calls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import storage.NumberEntity

// View model of the list edit screen; editFlow holds the numbers of the loaded list.
class NumbersListViewModel(@JvmField val source: NumbersSource) : ViewModel() {
    val editFlow = MutableStateFlow<List<NumberEntity>>(emptyList())

    fun addNumber(listId: Long, num: String, ext: String) {
        viewModelScope.launch(Dispatchers.IO) {
            source.dao.insert(NumberEntity(num, ext, 0L, listId))
            // The recount runs in the same coroutine after the insert, so the stored count already
            // includes the new number.
            source.updateCount(listId)
        }
    }
}

// Row action of the edit screen: removes the number from its list.
class NumbersListLoader(val vm: NumbersListViewModel, val entity: NumberEntity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Deletes first and then recounts, so the stored count excludes the removed number; for
     * example, a list of 3 ends up storing "2".
     */
    override suspend fun invoke(scope: CoroutineScope) {
        vm.source.dao.delete(entity.numId)
        vm.source.updateCount(entity.listId)
    }
}
