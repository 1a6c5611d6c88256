// Stand-in for the ads library's client, which holds its flags.
package app.internal;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final AdFlags flags = new AdFlags();
}
