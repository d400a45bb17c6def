package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a lookup from every file path string of every provider to that provider, and opens the
 * private preferences file named "storage_providers". Each provider's paths become (path,
 * provider) pairs, the per-provider lists are flattened into one list, and the pairs go into
 * mapOf.
 */
public final class StorageProviders {
    public static final StorageProvidersCompanion Companion = new StorageProvidersCompanion();
    /**
     * Maps each path string from getFilePaths to the provider that returned it.
     */
    public final Map providersByAuthority;
    public final Set providers;
    public final SharedPreferences prefs;

    public StorageProviders(Context context, Set providers) {
        this.providers = providers;
        // Sized to the set's size when it is a Collection, otherwise to a default of 10.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(providers, 10));
        Iterator it = providers.iterator();

        while (it.hasNext()) {
            StorageProvider provider = (StorageProvider) it.next();
            Iterable filePaths = provider.getFilePaths();

            Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(filePaths, 10));
            Iterator it2 = filePaths.iterator();

            while (it2.hasNext()) {
                String filePath = (String) it2.next();
                Pair pair = new Pair(filePath, provider);
                collection2.add(pair);
            }
            collection.add(collection2);
        }
        // Flattens the per-provider pair lists into one list, keeping provider order and path
        // order within each.
        Collection arrayList = new ArrayList();
        for (Iterable iterable2 : (Iterable<Iterable>) collection) {
            CollectionsKt.toCollection(iterable2, arrayList);
        }

        Pair[] pairs = (Pair[]) arrayList.toArray(new Pair[0]);
        // mapOf keeps the last pair for a repeated key: if providers A and B both list "x", "x"
        // maps to whichever comes later in the set's iteration order. No pairs yields an empty
        // map.
        this.providersByAuthority = MapsKt.mapOf(Arrays.copyOf(pairs, pairs.length));

        // MODE_PRIVATE keeps this preferences file readable only by the app.
        SharedPreferences prefs = context.getSharedPreferences("storage_providers", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.prefs = prefs;
    }
}
