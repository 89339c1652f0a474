package app.data

import u0.a_2

/**
 * Returns untyped Any?, so each caller must cast the result itself.
 */
internal suspend fun loadSource(holder: TopicsClient, source: a_2): Any? =
    holder.delegate.d(source)
