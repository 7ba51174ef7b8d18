/*
 * Serializable image record with a numeric id read and written under the JSON key "id", a URL, and
 * optional size metadata.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("id")
    public int imageId = -1;

    /**
     * Gson reads either key into url and writes only "url".
     */
    @SerializedName(
            value = "url",
            alternate = "full_size_url"
    )
    public String url;

    public Meta meta;

    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }

    public Image(ChosenImage image) {
        this.url = image.getOriginalPath();
    }

    public static class Meta implements Serializable {
        public String path;
        public int height;
        public int width;
    }
}
