/*
 * Supplies a DataStore corruption handler that recovers nothing: each CorruptionException is
 * thrown back unchanged.
 */
package datastore.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class EmptyCorruptionHandler<T : Any>() : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
