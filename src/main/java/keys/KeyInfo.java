/*
 * Immutable value type describing a key by status, numeric id, type and prefix. equals and
 * hashCode use all four fields, and toString lists them in a bracketed form with the two strings
 * in single quotes.
 */
package keys;

import text.StringBuilders;

import java.util.Objects;

import crypto.KeyStatus;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo keyInfo = (KeyInfo) obj;
        // status is compared by reference, while the strings use equals, so keyType and keyPrefix
        // on this instance must be non-null or a NullPointerException is thrown.
        return this.status == keyInfo.status && this.keyId == keyInfo.keyId && this.keyType.equals(keyInfo.keyType) && this.keyPrefix.equals(keyInfo.keyPrefix);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal KeyInfo objects always hash
        // alike.
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        // Builds the text piece by piece, for example (status=X, keyId=7, keyType='t', keyPrefix='
        // before the closing part.
        StringBuilder sb = new StringBuilder("(status=");
        sb.append(this.status);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", keyType='");
        sb.append(this.keyType);
        sb.append("', keyPrefix='");
        return StringBuilders.appendAndBuild(sb, this.keyPrefix, "')");
    }
}
