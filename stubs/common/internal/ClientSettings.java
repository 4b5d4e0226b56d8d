package common.internal;

/** Stand-in: play-services ClientSettings (the account and scopes of a client; none are used here). */
public final class ClientSettings {
    public final String accountName;

    public ClientSettings(String accountName) {
        this.accountName = accountName;
    }
}
