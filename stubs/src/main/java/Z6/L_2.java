// The minified name (Z6.L_2) of kotlinx.coroutines' Dispatchers: the member the code reads (b, Dispatchers.IO),
// handing on to coroutines.AppDispatchers, which holds it.
package Z6;

import coroutines.AppDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class L_2 {
    public static final CoroutineDispatcher b = AppDispatchers.background;

    private L_2() {
    }
}
