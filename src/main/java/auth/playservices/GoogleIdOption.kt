package auth.playservices

import com.google.android.libraries.identity.googleid.GetGoogleIdOption as GoogleIdOption

/**
 * The Google id option for Credential Manager, as the sign-in flows ask for it. The served googleid 1.2.1 jar has no
 * constructor for Kotlin's default arguments (only its Java overloads and its Builder), so a named-argument call of
 * the constructor fails at run time; this builds the same option with the library's Builder.
 */
fun GetGoogleIdOption(serverClientId: String, nonce: String?, filterByAuthorizedAccounts: Boolean): GoogleIdOption =
    GoogleIdOption.Builder()
        .setServerClientId(serverClientId)
        .setNonce(nonce)
        .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
        .build()
