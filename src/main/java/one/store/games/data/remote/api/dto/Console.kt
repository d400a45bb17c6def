/*
 * The console model that screens pass as a Parcelable, with mappings to and from ConsoleCategory.
 * writeToParcel and CREATOR must keep the same field order: the id, then six strings, then
 * isSupported as an int. Adding a field means adding it at the same place on both sides, or every
 * later value is read into the wrong field.
 */
package one.store.games.data.remote.api.dto

import android.os.Parcel
import catalog.ConsoleCategory
import android.os.Parcelable

/** A console (games category); passed between screens as the "one.store.games.GAME" extra. */
data class Console(
    val id: Long,
    val uniqueIdentifier: String,
    val name: String,
    val serverImageLink: String,
    val tag: String,
    val description: String,
    val extensions: String,
    val isSupported: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(uniqueIdentifier)
        dest.writeString(name)
        dest.writeString(serverImageLink)
        dest.writeString(tag)
        dest.writeString(description)
        dest.writeString(extensions)
        // The boolean goes as an int, 1 for true, and any nonzero value reads back as true.
        dest.writeInt(if (isSupported) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Console> {
            // Reads in exactly the write order; a null string read back becomes empty, so the
            // rebuilt Console has no null strings.
            override fun createFromParcel(source: Parcel) = Console(
                source.readLong(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Console>(size)
        }
    }
}

fun Console.toLocalConsole() =
    ConsoleCategory(id, uniqueIdentifier, name, serverImageLink, tag, description, extensions, isSupported)

/**
 * Each string of ConsoleCategory goes through orEmpty, so a null becomes an empty string in the
 * Console.
 */
fun ConsoleCategory.toConsole() =
    Console(
        id,
        uniqueIdentifier.orEmpty(),
        name.orEmpty(),
        serverImageLink.orEmpty(),
        tag.orEmpty(),
        description.orEmpty(),
        extensions.orEmpty(),
        isSupported
    )
