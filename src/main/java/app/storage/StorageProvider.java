package app.storage;

import android.net.Uri;

import catalog.Item;

import flow.FlowSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface StorageProvider {
    StorageFile createStorageFile(BaseStorageFile baseStorageFile) throws IOException;

    List<String> getFilePaths();

    String getId();

    FlowSource getTypeFolder();

    boolean isAvailable();

    InputStream openInputStream(Uri uri);

    StorageSelection createSelection(Item systemProfile, List<BaseStorageFile> files, boolean isVirtual);
}
