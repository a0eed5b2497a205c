// Local stand-in for MSAL's SignInParameters, written for this app's callers only.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What signIn needs: the activity, the scopes and the callback. */
public final class SignInParameters {

    private final Activity activity;
    private final List<String> scopes;
    private final String loginHint;
    private final AuthenticationCallback callback;

    private SignInParameters(Builder builder) {
        this.activity = builder.activity;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        this.loginHint = builder.loginHint;
        this.callback = builder.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Activity getActivity() {
        return activity;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getLoginHint() {
        return loginHint;
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private Activity activity;
        private final List<String> scopes = new ArrayList<>();
        private String loginHint;
        private AuthenticationCallback callback;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes.clear();
            if (scopes != null) {
                this.scopes.addAll(scopes);
            }
            return this;
        }

        public Builder withLoginHint(String loginHint) {
            this.loginHint = loginHint;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
