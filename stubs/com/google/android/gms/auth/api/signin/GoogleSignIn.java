package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in (there is no sign-in service here): it signs in the account that the
 * system property "google.account" names, and fails when none is set.
 */
public class GoogleSignIn {

    public static Task<String> signIn() {
        String account = System.getProperty("google.account");
        if (account == null || account.isEmpty()) {
            return Tasks.forException(new IllegalStateException("No Google account to sign in"));
        }
        return Tasks.forResult(account);
    }
}
