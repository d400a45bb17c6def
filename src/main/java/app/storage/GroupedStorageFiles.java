/*
 * Groups a primary storage file with the data files that belong to it. equals compares the primary
 * file and then the list, and hashCode combines the two hashes.
 */
package app.storage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupedStorageFiles {
    public final BaseStorageFile primaryFile;
    public final List<BaseStorageFile> dataFiles;

    public GroupedStorageFiles(BaseStorageFile primaryFile, List<BaseStorageFile> dataFiles) {
        Intrinsics.checkNotNullParameter(primaryFile, "primaryFile");
        // Both arguments must be non-null; the list is stored as given without copying.
        Intrinsics.checkNotNullParameter(dataFiles, "dataFiles");
        this.primaryFile = primaryFile;
        this.dataFiles = dataFiles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupedStorageFiles)) {
            return false;
        }
        GroupedStorageFiles other = (GroupedStorageFiles) obj;

        if (!Intrinsics.areEqual(this.primaryFile, other.primaryFile)) {
            return false;
        }
        // List equality follows the List contract, so the same files in a different order are not
        // equal.
        if (!Intrinsics.areEqual(this.dataFiles, other.dataFiles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is the list's hash plus 31 times the primary file's hash.
        return this.dataFiles.hashCode() + (this.primaryFile.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GroupedStorageFiles(primaryFile=" + this.primaryFile + ", dataFiles=" + this.dataFiles + ")";
    }
}
