/*
 * Corruption handler that returns whatever the supplied function builds from the
 * CorruptionException it receives.
 */
package app.handler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProduceNewDataHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T =
        produceNewData(ex)
}
