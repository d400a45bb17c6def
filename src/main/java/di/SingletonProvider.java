/*
 * A Dagger provider that returns one object chosen by an integer id, taking the Context from the
 * component's app module. Nothing is cached here: each get call runs the object's factory again.
 * Worker ids return a function that forwards to component.createWorker with the same id, so the
 * worker itself is made only when that function is called.
 */
package di;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.storage.StorageDirectories;

import java.util.function.BiFunction;

import metadata.GameMetadataProvider;

import one.store.games.data.remote.api.IOneStoreGamesApi;
import one.store.games.lib.library.db.RetrogradeDatabase;

import session.SessionStore;

/**
 * Creates the singleton selected by {@code id} (see the fields of {@link AppComponent}); the worker ids
 * give the factory that creates that worker with its dependencies.
 */
final class SingletonProvider implements dagger.internal.Provider<Object> {
    private final AppComponent component;
    private final int id;

    SingletonProvider(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        Context context = component.appModule.context;
        // The ids are not contiguous: 1, 2, 8, 15 and any id above 16 fall to the default and
        // throw an AssertionError that carries the id.
        switch (id) {
            case 0:
                return IOneStoreGamesApi.create(context);
            case 3:
                return new SessionStore(context);
            case 4:
                return PreferenceManager.getDefaultSharedPreferences(context);
            case 7:
                // Builds the Room database under RetrogradeDatabase.DB_NAME with the builder's
                // default settings.
                return Room.databaseBuilder(context, RetrogradeDatabase.class, RetrogradeDatabase.DB_NAME).build();
            case 10:
                return new StorageDirectories(context);
            case 14:
                return new GameMetadataProvider();
            case 5:
            case 6:
            case 9:
            case 11:
            case 12:
            case 13:
            case 16:
                // The lambda captures id, so the returned function creates the same kind of worker
                // for whatever context and parameters it is given.
                return (BiFunction<Context, WorkerParameters, ListenableWorker>) (appContext, parameters) ->
                        component.createWorker(id, appContext, parameters);
            default:
                throw new AssertionError(id);
        }
    }
}
