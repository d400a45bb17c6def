// Stand-in for Google's sign-in service behind Credential Manager (the Play services credential provider, which
// can't run here): a provider that androidx.credentials finds through the manifest's
// androidx.credentials.CREDENTIAL_PROVIDER_KEY entry, as it finds Play services' own. For a Google id option it takes
// the device's Google account (AccountManager, type com.google; its user data "name" is the display name) and hands
// back a Google id token credential: an unsigned JWT naming the account, the server client id and the nonce asked for.
package stubs.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.util.Base64;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class GoogleSignInProvider implements CredentialProvider {

    /** The manifest entry that carries the provider's class name (Credential Manager reads services' meta-data). */
    public static final class MetadataHolder extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private final Context context;

    public GoogleSignInProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetGoogleIdOption option = null;
        for (CredentialOption credentialOption : request.getCredentialOptions()) {
            if (credentialOption instanceof GetGoogleIdOption) {
                option = (GetGoogleIdOption) credentialOption;
            }
        }
        Account[] accounts = AccountManager.get(this.context).getAccountsByType("com.google");
        if (option == null || accounts.length == 0) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device")));
            return;
        }
        Account account = accounts[0];
        String name = AccountManager.get(this.context).getUserData(account, "name");
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject();
        try {
            claims.put("iss", "https://accounts.google.com")
                    .put("aud", option.getServerClientId())
                    .put("sub", UUID.nameUUIDFromBytes(account.name.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("email", account.name)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("nonce", option.getNonce())
                    .put("iat", now)
                    .put("exp", now + 3600);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String idToken = base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims.toString()) + ".";
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(account.name)
                .setIdToken(idToken)
                .setDisplayName(name)
                .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request,
            CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Only Google sign-in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
