/*
 * Resolves the app's storage folders: games, saves and states under the app-specific external
 * files directory, and system under the internal files directory.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public final class StorageDirectories {
    public final Context context;

    public StorageDirectories(Context context) {
        this.context = context;
    }

    public final File getGamesDir() {
        File gamesDir = new File(this.context.getExternalFilesDir(null), "games");
        // mkdirs creates any missing parents, does nothing if the folder exists, and its result is
        // ignored, so the File is returned either way.
        gamesDir.mkdirs();
        return gamesDir;
    }

    public final File getSavesDir() {
        File savesDir = new File(this.context.getExternalFilesDir(null), "saves");
        savesDir.mkdirs();
        return savesDir;
    }

    public final File getStatesDir() {
        File statesDir = new File(this.context.getExternalFilesDir(null), "states");
        statesDir.mkdirs();
        return statesDir;
    }

    public final File getSystemDir() {
        // Unlike the other folders, system lives in internal storage via getFilesDir.
        File systemDir = new File(this.context.getFilesDir(), "system");
        systemDir.mkdirs();
        return systemDir;
    }
}
