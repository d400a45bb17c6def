package one.store.games

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Creates the content providers the manifest declares, as Android does when it starts the app's process
 * (Robolectric creates one only when it is first asked for): androidx.startup's InitializationProvider runs the
 * startup initializers.
 */
fun startProviders(app: Context) {
    // GET_PROVIDERS fills `providers`. GET_META_DATA keeps each provider's meta-data, where
    // InitializationProvider finds its initializers.
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    // `providers` is null when the manifest declares none, hence orEmpty.
    for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
        // create(info) passes the manifest's ProviderInfo (authority, meta-data) to the provider.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}
