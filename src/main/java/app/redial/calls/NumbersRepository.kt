/*
 * Holds the data layer of the list screens. NumbersSource pairs the numbers DAO with the lists DAO
 * and writes each list's row count, as text, into that list's row. NumbersRepository starts an IO
 * coroutine at construction that copies every emission of listDao.getAll into numbersList. That
 * collection lives in viewModelScope, so it stops when the view model is cleared.
 */
package app.redial.calls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lists.NumberList
import numdao.NumDao
import redialdao.RedialDao

// The two DAOs: dao for table_num (numbers), listDao for table_num_list (lists).
class NumbersSource(@JvmField val dao: RedialDao, @JvmField val listDao: NumDao) {
    // Stores the list's current number count in its row.
    fun updateCount(listId: Long) = listDao.updateCount(listId, dao.count(listId).toString())
}

// View model of the lists screen; numbersList follows table_num_list.
class NumbersRepository(@JvmField val source: NumbersSource) : ViewModel() {
    @JvmField
    val numbersList = MutableStateFlow<List<NumberList>>(emptyList())

    init {
        // The collector replaces the whole value on each emission, so observers always see the
        // latest full set of lists.
        viewModelScope.launch(Dispatchers.IO) { source.listDao.getAll().collect { numbersList.value = it } }
    }

    // Synchronous: the caller (also the main thread) waits while the insert runs on IO.
    fun insertList(list: NumberList): Long = runBlocking(Dispatchers.IO) { source.listDao.insert(list) }
}
