package app.console;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import app.auth.AuthComponent;
import app.auth.CheckAppAccessTokenKt;

import datasource.AuthDataSource;

import one.store.games.data.remote.api.dto.AccessTokenResponse;

public final class ConsoleRepository {
    public final AuthDataSource api;

    public ConsoleRepository(AuthDataSource authDataSource) {
        this.api = authDataSource;
    }

    /**
     * Флоу со списком консолей.
     */
    public Flow consolesFlow(List consoles) {
        Intrinsics.checkNotNullParameter(consoles, "consoles");
        Function2 block = new ConsoleListLoader(consoles, this);
        return FlowKt.flow(block);
    }

    /**
     * Флоу получения токена доступа.
     */
    public Flow accessTokenFlow() {
        return FlowKt.flowOn(CheckAppAccessTokenKt.checkAppAccessToken(new AuthComponent(this.api)), Dispatchers.getIO());
    }

    /**
     * Проверяет наличие валидного токена доступа с помощью AuthDataSource
     */
    public boolean hasValidToken() {
        AuthDataSource api = this.api;
        if (api.tokenStore.getAccessTokenResponse() != null) {
            AccessTokenResponse response = api.tokenStore.getAccessTokenResponse();
            if (response != null) {
                CharSequence accessToken = response.getAccessToken();
                if (accessToken != null && accessToken.length() == 0) {
                    return false;
                }
            }
            long elapsed = System.currentTimeMillis() - api.tokenStore.getLastTokenTime();
            AccessTokenResponse current = api.tokenStore.getAccessTokenResponse();
            Intrinsics.checkNotNull(current);
            if (elapsed <= current.getExpiresIn() * 1000) {
                return true;
            }
        }
        return false;
    }
}
