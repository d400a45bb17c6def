/*
 * Holds a raw save-state byte array with optional serializable disk and version metadata.
 */
package one.store.games.lib.saves

import kotlinx.serialization.Serializable

class SaveState(val state: ByteArray, val metadata: Metadata?) {

    @Serializable
    data class Metadata(val diskIndex: Int = 0, val version: Int = 0)
}
