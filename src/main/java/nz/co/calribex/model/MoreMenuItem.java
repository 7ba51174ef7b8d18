/*
 * Menu entry with a title, a url and a flag carried in JSON under the key is_new.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MoreMenuItem implements Serializable {

    @SerializedName("is_new")
    public boolean isNew;
    public String title;
    public String url;

}
