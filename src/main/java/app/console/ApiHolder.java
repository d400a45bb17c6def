package app.console;

import datasource.AuthDataSource;

public final class ApiHolder {
    public final AuthDataSource api;

    public ApiHolder(AuthDataSource authDataSource) {
        this.api = authDataSource;
    }

    /** Signs out locally. */
    public void clear() {
        api.clear();
    }
}
