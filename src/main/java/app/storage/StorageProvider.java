/*
 * Contract for one storage source: it streams file listings as a flow, turns a BaseStorageFile
 * into a StorageFile, opens streams by Uri and builds a StorageSelection. getFilePaths supplies
 * the keys StorageProviders uses to look up each provider.
 */
package app.storage;

import android.net.Uri;

import games.DataFile;
import games.Item;

import kotlinx.coroutines.flow.Flow;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface StorageProvider {
    StorageFile createStorageFile(BaseStorageFile baseStorageFile) throws IOException;

    List<String> getFilePaths();

    String getId();

    Flow<List<BaseStorageFile>> getTypeFolder();

    boolean isAvailable();

    InputStream openInputStream(Uri uri);

    StorageSelection createSelection(Item systemProfile, List<DataFile> files, boolean isVirtual);
}
