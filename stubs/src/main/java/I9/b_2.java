// The minified name (I9.b_2) of Timber: its Forest (field a) names the tag (h) of the next message and logs an error (e,
// an outlined call without a message). Timber stands here as the app's logging (logging.Logger); handing on to it.
package I9;

import logging.ErrorReporter;
import logging.Logger;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public void h(String tag) {
        Logger.tag(tag);
    }

    public void e() {
        ErrorReporter.logError();
    }
}
