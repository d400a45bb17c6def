// The minified name (X6.r_2) of Kotlin's string functions (kotlin.text.StringsKt): the member the code calls (D,
// replace with ignoreCase false), handing on.
package X6;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    /** StringsKt.replace(text, oldValue, newValue, false) */
    public static String D(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
