package app.storage;

/** The companion of {@link StorageProviders}. */
public final class StorageProvidersCompanion {
}
