/*
 * StorageSelection variant that carries Entry values, each a path with an open descriptor. equals
 * and hashCode use only that list, and toString labels the value "Virtual".
 */
package app.storage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VirtualStorageSelection extends StorageSelection {
    public final List<Entry> files;

    /**
     * The raw ArrayList is stored without copying, and its element types are not checked.
     */
    public VirtualStorageSelection(ArrayList arrayList) {
        this.files = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualStorageSelection)) {
            return false;
        }
        VirtualStorageSelection other = (VirtualStorageSelection) obj;

        // Two selections are equal when their lists hold equal entries in the same order.
        return Intrinsics.areEqual(this.files, other.files);
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "Virtual(files=" + this.files + ")";
    }
}
