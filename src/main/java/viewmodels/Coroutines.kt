/*
 * Wraps the numbers-list database work as suspend function objects that take a CoroutineScope.
 * ListNumbersLoader mirrors one list's numbers into the view model's editFlow, and the others
 * insert a number, count a list's numbers, or delete a list. Every object reaches storage only
 * through vm.source, using its dao for numbers and its listDao for lists.
 */
package viewmodels

import app.redial.calls.NumbersListViewModel
import app.redial.calls.NumbersRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import storage.NumberEntity

// Suspend blocks the screens launch (Java callers pass a null continuation).

// Follows the numbers of list listId into the view model's editFlow.
class ListNumbersLoader(val vm: NumbersListViewModel, val listId: Long, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the flow emits; each new list replaces editFlow's value whole rather
     * than merging into it.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.source.dao.numbersOfList(listId).collect { vm.editFlow.value = it }
}

class InsertNumberCoroutine(val vm: NumbersRepository, val entity: NumberEntity, c: Continuation<*>?) : suspend (CoroutineScope) -> Long {
    /**
     * Returns as Long whatever the DAO's insert returns for this entity.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.source.dao.insert(entity)
}

class CountNumbersCoroutine(val vm: NumbersRepository, val listId: Long, c: Continuation<*>?) : suspend (CoroutineScope) -> Int {
    /**
     * The count covers only rows of listId, as the DAO's count query defines.
     */
    override suspend fun invoke(scope: CoroutineScope) = vm.source.dao.count(listId)
}

// Deletes the list's numbers, then the list itself.
class DeleteListCoroutine(val vm: NumbersRepository, val listId: Long, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.source.dao.deleteOfList(listId)
        // Runs only after every number of the list has been deleted, because the two awaits are
        // sequential.
        vm.source.listDao.delete(listId)
    }
}
