/*
 * Corruption handler that produces no replacement data and throws the received CorruptionException
 * again.
 */
package app.handler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class RethrowingHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T =
        throw ex
}
