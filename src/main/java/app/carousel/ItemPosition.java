/*
 * Mutable value type whose identity is its position alone: equals and hashCode both use only that
 * int.
 */
package app.carousel;

import format.Strings;

public final class ItemPosition {
    public int position;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemPosition) {
                return this.position == ((ItemPosition) obj).position;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the position itself keeps hashCode consistent with equals, so equal positions
        // always give equal hashes.
        return this.position;
    }

    @Override
    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("TAG(pos="), this.position, ")");
    }
}
