/*
 * Holds a sub-heading, title and URL; subHeading maps to the JSON key sub_heading.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StaticLink implements Serializable {
    @SerializedName("sub_heading")
    public String subHeading;

    public String title;

    public String url;
}
