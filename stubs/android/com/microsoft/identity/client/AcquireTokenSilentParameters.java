// Local stand-in for MSAL's AcquireTokenSilentParameters, written for this app's callers only.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What acquireTokenSilent needs: the scopes, the authority and the account. */
public final class AcquireTokenSilentParameters {

    private final List<String> scopes;
    private final String authority;
    private final IAccount account;

    private AcquireTokenSilentParameters(Builder builder) {
        this.scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        this.authority = builder.authority;
        this.account = builder.account;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getAuthority() {
        return authority;
    }

    public IAccount getAccount() {
        return account;
    }

    public static final class Builder {
        private final List<String> scopes = new ArrayList<>();
        private String authority;
        private IAccount account;

        public Builder() {
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes.clear();
            if (scopes != null) {
                this.scopes.addAll(scopes);
            }
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
