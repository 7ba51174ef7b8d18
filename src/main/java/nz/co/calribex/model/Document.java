package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Document implements Serializable {

    @SerializedName("document_path")
    public String url;
    @SerializedName("original_filename")
    public String originalFileName;

    @SerializedName("mime_type")
    String mimeType;

    // Returns the thumbnail name matching the document's mime type
    public String getThumbnailUrl() {
        // Returns a short type key, not a URL. Any other mime type gives null, and so does a null
        // mimeType.
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "application/pdf":
                return "pdf";
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                return "word";
            default:
                return null;
        }
    }
}
