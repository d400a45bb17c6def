/*
 * Wraps a Map and hands equals, hashCode and toString to it, so two wrappers are equal exactly
 * when their maps hold the same entries.
 */
package keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapWrapper {
    /**
     * One shared empty instance whose map is unmodifiable, so any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static final MapWrapper EMPTY = new MapWrapper(Collections.unmodifiableMap(new HashMap()));
    public final Map map;

    public MapWrapper(Map map) {
        // The caller's map is kept by reference, so later changes to it show through this wrapper.
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MapWrapper)) {
            return false;
        }
        return this.map.equals(((MapWrapper) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
