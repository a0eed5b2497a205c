// Part of the local MSAL stand-in (not a class of the real library): the account that the local
// client signs in.
package com.microsoft.identity.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An account signed in by the local client. */
final class LocalAccount implements IAccount {

    private final String id;
    private final String name;
    private final String username;
    private final String tenantId;
    private final String authority;

    LocalAccount(String id, String name, String username, String tenantId, String authority) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.tenantId = tenantId;
        this.authority = authority;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public Map<String, ?> getClaims() {
        // The claims map is rebuilt from the stored fields on each call and holds only these four
        // keys, whereas the library's account returns the claims of its ID token.
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("oid", id);
        claims.put("name", name);
        claims.put("preferred_username", username);
        claims.put("tid", tenantId);
        return Collections.unmodifiableMap(claims);
    }

    @Override
    public String getTenantId() {
        return tenantId;
    }

    @Override
    public String getAuthority() {
        return authority;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalAccount && ((LocalAccount) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "LocalAccount{" + username + "}";
    }

    /** The account as named in the configuration's "local_account". */
    static final class Template {
        final String id;
        final String name;
        final String username;
        final String tenantId;

        Template(String id, String name, String username, String tenantId) {
            this.id = id;
            this.name = name;
            this.username = username;
            this.tenantId = tenantId;
        }
    }
}
