package nz.co.calribex;

/**
 * Host and logging settings. The host defaults to this machine; Application.initHostUrl replaces
 * it with the dev-mode host when dev mode is on. A host name with a scheme is used as the URL.
 */
public final class Config {

    /**
     * Milliseconds a cached list stays fresh: one hour.
     */
    public static final int DEFAULT_CACHE_PERIOD = 3600000;

    private static String sHostName = "localhost";
    private static boolean sIgnoreSslError = false;
    private static String sProxyHostName = null;
    private static int sProxyPort = 0;
    private static boolean sUseHTTPAuth = false;

    private Config() {
    }

    public static String getHostName() {
        return sHostName;
    }

    public static void setHostName(String hostName) {
        sHostName = hostName;
    }

    public static String getHostUrl() {
        return sHostName.contains("://") ? sHostName : "https://" + sHostName;
    }

    public static boolean getIgnoreSslError() {
        return sIgnoreSslError;
    }

    public static void setIgnoreSslError(boolean ignoreSslError) {
        sIgnoreSslError = ignoreSslError;
    }

    public static String getProxyHostname() {
        return sProxyHostName;
    }

    public static void setProxyHostName(String proxyHostName) {
        sProxyHostName = proxyHostName;
    }

    public static int getProxyPort() {
        return sProxyPort;
    }

    public static void setProxyPort(int proxyPort) {
        sProxyPort = proxyPort;
    }

    public static void setUseHTTPAuth(boolean useHTTPAuth) {
        sUseHTTPAuth = useHTTPAuth;
    }

    public static boolean getCrashlyticsEnabled() {
        return !BuildConfig.DEBUG;
    }

    public static boolean getLogCatEnabled() {
        return BuildConfig.DEBUG;
    }
}
