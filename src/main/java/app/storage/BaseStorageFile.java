/*
 * Immutable description of a file found in storage: display name, size, content Uri and an
 * optional path. equals compares all four fields, hashCode combines the same four with a
 * multiplier of 31, and toString prints each one.
 */
package app.storage;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class BaseStorageFile {
    public final String name;
    public final long size;
    public final Uri uri;
    public final String path;

    public BaseStorageFile(String name, long size, Uri uri, String path) {
        // Only uri is checked for null here; path may be null.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.name = name;
        this.size = size;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseStorageFile)) {
            return false;
        }
        BaseStorageFile other = (BaseStorageFile) obj;

        // areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        // The long size is folded to an int by XORing its high and low halves, e.g. size 5 gives 5
        // ^ 0 = 5.
        long j = this.size;
        int result2 = (this.uri.hashCode() + (result + ((int) (j ^ (j >>> 32)))) * 31) * 31;
        String str = this.path;
        // A null path contributes 0 to the hash.
        return result2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "BaseStorageFile(name=" + this.name + ", size=" + this.size + ", uri=" + this.uri + ", path=" + this.path + ")";
    }
}
