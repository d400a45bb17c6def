/*
 * Holds one AuthDataSource and forwards clear() to it.
 */
package app.console;

import datasource.AuthDataSource;

public final class ApiHolder {
    public final AuthDataSource authDataSource;

    public ApiHolder(AuthDataSource authDataSource) {
        this.authDataSource = authDataSource;
    }

    /** Signs out locally. */
    public void clear() {
        authDataSource.clear();
    }
}
