// Stand-in for google-api-client-android's GoogleAccountCredential (it needs Play services'
// auth, which is not available here): authorizes each Drive request for the selected account with
// a test bearer token, which the local Drive replacement (localdrive.LocalDriveServer) accepts.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.util.ArrayList;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {
    private final Collection<String> scopes;
    private Account selectedAccount;

    private GoogleAccountCredential(Collection<String> scopes) {
        this.scopes = scopes;
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential(new ArrayList<>(scopes));
    }

    public GoogleAccountCredential setSelectedAccount(Account account) {
        selectedAccount = account;
        return this;
    }

    @Override
    public void initialize(HttpRequest request) {
        if (selectedAccount != null) {
            request.getHeaders().setAuthorization("Bearer test-token:" + selectedAccount.name + ":" + String.join(" ", scopes));
        }
    }
}
