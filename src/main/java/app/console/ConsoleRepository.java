package app.console;

import runtime.Preconditions;

import repository.LoginFlow;

import async.CoroutineDispatchers;

import flow.Flow;
import flow.Flows;

import java.util.List;

import auth.AuthDataSource;

import tokens.AccessTokenFlowBlock;

import one.store.games.data.remote.api.dto.AccessTokenResponse;

public final class ConsoleRepository {
    public final AuthDataSource api;

    public ConsoleRepository(AuthDataSource authDataSource) {
        this.api = authDataSource;
    }

    /**
     * Флоу со списком консолей.
     */
    public LoginFlow consolesFlow(List consoles) {
        Preconditions.checkNotNullParameter(consoles, "consoles");
        ConsolesFlowBlock block = new ConsolesFlowBlock(consoles, this, null);
        return new LoginFlow(block, 4);
    }

    /**
     * Флоу получения токена доступа.
     */
    public Flow accessTokenFlow() {
        AccessTokenFlowBlock block = new AccessTokenFlowBlock(this, null);
        return Flows.flowOn(new LoginFlow(block, 4), CoroutineDispatchers.background);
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
            long elapsed = System.currentTimeMillis() - api.tokenStore.getTokenSavedAt();
            AccessTokenResponse current = api.tokenStore.getAccessTokenResponse();
            Preconditions.checkNotNull(current);
            if (elapsed <= current.getExpiresIn() * 1000) {
                return true;
            }
        }
        return false;
    }
}
