/*
 * Holds shared string constants for the sign-up flow: Bundle key names, one of which carries the
 * User between screens, and a fixed country name.
 */
package nz.co.calribex.ui.signup;

public class SignUpConstants {

    public static final String KEY_MAP_URL = "key.map.url";
    public static final String KEY_ADDRESS = "key.address";
    public static final String COUNTRY = "New Zealand";
    public static final String KEY_USER = "key.user";
    public static final String KEY_EMAIL = "key.email";
    public static final String KEY_PASSWORD = "key.password";
}
