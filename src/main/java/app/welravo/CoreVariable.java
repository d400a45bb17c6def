/*
 * Serializable pair of strings that LoadWelraVoCoroutine uses to return one saved core variable by
 * name with its value.
 */
package app.welravo;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class CoreVariable implements Serializable {
    @NonNull
    public final String key;
    @NonNull
    public final String value;

    public CoreVariable(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoreVariable)) {
            return false;
        }
        // Equality uses both key and value, and so does hashCode, so equal pairs hash alike.
        if (!key.equals(((CoreVariable) other).key)) {
            return false;
        }
        return value.equals(((CoreVariable) other).value);
    }

    @Override
    public int hashCode() {
        // Example: a key hash of 2 and a value hash of 5 give 2 * 31 + 5 = 67.
        return value.hashCode() + (key.hashCode() * 31);
    }

    @NonNull
    @Override
    public String toString() {
        return "CoreVariable(key=" + key + ", value=" + value + ")";
    }
}
