/*
 * Data model for filler content: a category id plus a Placement holding header, footer and
 * newsfeed-banner Filler entries. Each Filler carries text, a logo, a logo link and a list of
 * links, with JSON key names declared through SerializedName.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FillerInfo implements Serializable {
  /**
   * Boxed so that an absent category can be null, which the adapter omits on write.
   */
  @SerializedName("category_id") public Integer categoryId;
  @SerializedName("placement") public Placement placement;

  public static class Placement implements Serializable {
    @SerializedName("category_header") public Filler categoryHeader;
    @SerializedName("category_message_footer") public Filler categoryMessageFooter;
    @SerializedName("banner_newsfeed") public Filler bannerNewsfeed;
  }

  public static class Filler implements Serializable {
    @SerializedName("intro_text") public String text;
    @SerializedName("png_logo") public String logo;
    @SerializedName("filler_links") public List<LinkInfo> linkInfos;
    @SerializedName("logo_link") public String logoLink;

    public String getLogo() {
      return logo;
    }
  }
}
