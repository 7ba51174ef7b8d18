// Stand-in for Snacktory's JResult: what HtmlFetcher extracted from a page.
package de.jetwick.snacktory;

/**
 * Holds only the four fields that HtmlFetcher fills, while Snacktory's JResult also carries the
 * extracted article text.
 */
public class JResult {
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private String canonicalUrl = "";

    public String getTitle() {
        return title;
    }

    public JResult setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public JResult setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JResult setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public JResult setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }
}
