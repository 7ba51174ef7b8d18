/*
 * Holds one user pin, with the image_path and image_url JSON keys mapped onto imagePath and
 * imageUrl.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPin implements Serializable {
    public int id;
    public String name;
    public String description;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("image_url")
    public String imageUrl;

}
