// Stand-in for the Google sign-in client (Google sign-in is not available here). Its sign-in
// intent stands for the account picker: it carries the signed-in test account and the scopes, and
// a run or test hands it back as the result of the request.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("authAccount", GoogleSignIn.TEST_ACCOUNT)
                .putStringArrayListExtra("scopes", options.scopes);
    }
}
