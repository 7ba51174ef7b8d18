/*
 * Holds a link's original URL, tracking URL and display text; each alternate is an extra JSON key
 * accepted on input for that field.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkInfo implements Serializable {

    @SerializedName(value = "original_url")
    public String originalUrl;
    @SerializedName(value = "tracking_url", alternate = "link")
    public String trackingUrl;
    @SerializedName(value = "display_text", alternate = "linkText")
    public String displayText;

}
