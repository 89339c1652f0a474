package app.data

import kotlinx.coroutines.CoroutineScope
import u0.a_2
import kotlin.coroutines.Continuation

/**
 * Returns untyped Any?, so each caller must cast the result itself.
 */
internal suspend fun loadSource(holder: TopicsClient, source: a_2): Any? =
    holder.delegate.d(source)

/**
 * The coroutine TopicsClient.fetchTopics runs: loads the topics for [source]. The continuation
 * argument is the unused completion slot of the compiled lambda (always null).
 */
class LoadSourceCoroutine(private val holder: TopicsClient, private val source: a_2, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loadSource(holder, source)
}
