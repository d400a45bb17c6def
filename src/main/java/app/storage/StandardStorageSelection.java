/*
 * StorageSelection variant that carries a list of StorageFile values. equals and hashCode use only
 * that list, and toString labels the value "Standard".
 */
package app.storage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StandardStorageSelection extends StorageSelection {
    public final List<StorageFile> files;

    public StandardStorageSelection(List<StorageFile> files) {
        this.files = files;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandardStorageSelection)) {
            return false;
        }
        StandardStorageSelection other = (StandardStorageSelection) obj;

        // areEqual also counts two null lists as equal.
        return Intrinsics.areEqual(this.files, other.files);
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "Standard(files=" + this.files + ")";
    }
}
