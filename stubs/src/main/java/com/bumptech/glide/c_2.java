// Not Glide: R8 put Kotlin's kotlin.ResultKt.throwOnFailure (the first step of every decompiled suspend lambda)
// under this minified name in Glide's package. The member the code calls, handing on.
package com.bumptech.glide;

import kotlin.ResultKt;

public final class c_2 {
    private c_2() {
    }

    public static void y(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
