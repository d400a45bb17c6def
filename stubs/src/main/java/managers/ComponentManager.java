// The decompiled code's name for Hilt's GeneratedComponentManager as the Hilt fragments implement it.
package managers;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentManager extends GeneratedComponentManager<Object> {
}
