package nz.co.calribex.ui.common;

/**
 * By implementing this interface you're allowing your Fragments to intercept the user back
 * button press and handle them.
 *
 */
public interface BackHandler {
    /**
     * ActivityListener extends this, so every activity listener must implement it.
     */
    boolean onBackPressed();
}
