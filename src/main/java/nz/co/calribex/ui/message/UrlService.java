package nz.co.calribex.ui.message;

/**
 * A single operation; callers pass a title alongside the url.
 */
public interface UrlService {
    /**
     * Opens the provided url, along with a title for it.
     */
    void openUrl(String url, String urlTitle);
}
