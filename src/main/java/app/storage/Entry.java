/*
 * Pairs a file path with an open ParcelFileDescriptor for that file. equals and hashCode both use
 * the path and the descriptor, and toString prints both.
 */
package app.storage;

import android.os.ParcelFileDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class Entry {
    public final String filePath;
    public final ParcelFileDescriptor fd;

    public Entry(String filePath, ParcelFileDescriptor fd) {
        // The path must be non-null; the descriptor is not checked.
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
        this.fd = fd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Entry)) {
            return false;
        }
        Entry other = (Entry) obj;

        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        // Descriptors are compared with their own equals.
        if (!Intrinsics.areEqual(this.fd, other.fd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is fd.hashCode() plus 31 times the path's hash.
        return this.fd.hashCode() + (this.filePath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Entry(filePath=" + this.filePath + ", fd=" + this.fd + ")";
    }
}
