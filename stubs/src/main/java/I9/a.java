// The minified name (I9.a) of R8's outlined Timber calls without a message: debug (b), error (c), log (d),
// warning (f) and info (g); and error with a message (b). Timber stands here as the app's logging
// (logging.ErrorReporter); handing on to it.
package I9;

import logging.ErrorReporter;

public final class a {
    private a() {
    }

    public static void b() {
        ErrorReporter.debug();
    }

    public static void b(String message) {
        ErrorReporter.report(message);
    }

    public static void c() {
        ErrorReporter.logError();
    }

    public static void d() {
        ErrorReporter.log();
    }

    public static void f() {
        ErrorReporter.logWarning();
    }

    public static void g() {
        ErrorReporter.info();
    }
}
