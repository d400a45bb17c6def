/*
 * Describes one game file: name, size, optional crc and serial strings, content Uri, optional path
 * and SystemId. getFileName returns the name without its last extension. equals compares all seven
 * fields, with systemId compared by reference. hashCode combines the same fields with a multiplier
 * of 31, and each nullable field adds 0 when null.
 */
package app.storage;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.welravo.model.SystemId;

public final class StorageFile {
    public final String name;
    public final long size;
    public final String crc;
    public final String serial;
    public final Uri uri;
    public final String path;
    public final SystemId systemId;

    /**
     * The third and fourth parameters become crc and serial; only name and uri are null-checked.
     */
    public StorageFile(String name, long size, String str, String str2, Uri uri, String path, SystemId systemId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.name = name;
        this.size = size;
        this.crc = str;
        this.serial = str2;
        this.uri = uri;
        this.path = path;
        this.systemId = systemId;
    }

    public final String getFileName() {
        String name = this.name;
        Intrinsics.checkNotNullParameter(name, "fileName");
        // Cuts at the last dot, so "game.v1.bin" gives "game.v1", and a name with no dot comes
        // back whole.
        return kotlin.text.StringsKt.substringBeforeLast(name, ".", name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageFile)) {
            return false;
        }
        StorageFile other = (StorageFile) obj;

        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.crc, other.crc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serial, other.serial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        // systemId is compared with ==, so only the same instance or two nulls match.
        return this.systemId == other.systemId;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        long j = this.size;
        String str = this.crc;
        // Size is folded by XORing its 32-bit halves, and a null crc adds 0.
        int result2 = ((result + ((int) (j ^ (j >>> 32)))) * 31 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.serial;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int result4 = (this.uri.hashCode() + result3) * 31;
        String str3 = this.path;
        int result5 = (result4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        SystemId systemId = this.systemId;
        // A null systemId adds 0 to the hash.
        return result5 + (systemId != null ? systemId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StorageFile(name=" + this.name + ", size=" + this.size + ", crc=" + this.crc + ", serial=" + this.serial + ", uri=" + this.uri + ", path=" + this.path + ", systemID=" + this.systemId + ")";
    }
}
