package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;
import java.util.function.BiFunction;

import javax.inject.Provider;

/**
 * Creates the app's workers with their dependencies: worker class name -> provider of the function that
 * builds that worker. Other class names are left to WorkManager's default factory.
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<BiFunction<Context, WorkerParameters, ListenableWorker>>> workers;

    public AppWorkerFactory(Map<String, Provider<BiFunction<Context, WorkerParameters, ListenableWorker>>> workers) {
        this.workers = workers;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider<BiFunction<Context, WorkerParameters, ListenableWorker>> worker = workers.get(workerClassName);
        return worker == null ? null : worker.get().apply(appContext, workerParameters);
    }
}
