// Not Glide: R8 put helpers of Kotlin and Hilt under this minified name in Glide's package: kotlin.io's
// deleteRecursively, Hilt's Preconditions.checkState and FragmentGetContextFix.isFragmentGetContextFixDisabled.
// The members the code calls, handing on.
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import kotlin.io.FilesKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean w(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static void f(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static boolean s(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
