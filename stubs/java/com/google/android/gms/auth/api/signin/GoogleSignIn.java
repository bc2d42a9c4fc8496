// Stand-in for Google sign-in (Google sign-in is not available here): the "signed-in" account is
// a test account, and the result of the sign-in request is read back from the returned intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The account the stand-in signs in with. */
    public static String TEST_ACCOUNT = "tester@example.com";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("authAccount");
        if (email == null) {
            return Tasks.forException(new Exception("Sign-in failed"));
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
