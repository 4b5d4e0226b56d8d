package com.auth0.android.result;

import java.util.Date;

/** Stand-in: the sign-in SDK's credentials value (a sign-in service is not rebuilt here). */
public class Credentials {
    private final String idToken;
    private final String accessToken;
    private final String type;
    private final String refreshToken;
    private final Date expiresAt;
    private final String scope;

    public Credentials(String idToken, String accessToken, String type, String refreshToken, Date expiresAt, String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.type = type;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.scope = scope;
    }

    public String getIdToken() { return idToken; }

    public String getAccessToken() { return accessToken; }

    public String getType() { return type; }

    public String getRefreshToken() { return refreshToken; }

    public Date getExpiresAt() { return expiresAt; }

    public String getScope() { return scope; }
}
