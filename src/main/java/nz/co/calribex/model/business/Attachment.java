/*
 * Plain serializable record of an attachment: its id, file path, original file name, title, type
 * and MIME type, with snake_case JSON keys.
 */
package nz.co.calribex.model.business;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable{

    public Integer id;

    @SerializedName("file_path")
    public String filePath;

    @SerializedName("original_file_name")
    public String originalFileName;

    public String title;

    public String type;

    @SerializedName("mime_type")
    public String mimeType;

}
