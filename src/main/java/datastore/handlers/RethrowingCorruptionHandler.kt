/*
 * Rethrows each CorruptionException DataStore reports, so reading corrupt data fails instead of
 * producing a replacement value.
 */
package datastore.handlers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class RethrowingCorruptionHandler<T : Any>(
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
