package app.console;

import auth.AuthDataSource;

public final class ApiHolder {
    public final AuthDataSource api;

    public ApiHolder(AuthDataSource authDataSource) {
        this.api = authDataSource;
    }
}
