// The minified name (X6.j) of Kotlin's string functions (kotlin.text.StringsKt): the member the code calls (e0, trim),
// handing on.
package X6;

import kotlin.text.StringsKt;

public final class j {
    private j() {
    }

    /** StringsKt.trim(text) */
    public static CharSequence e0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
