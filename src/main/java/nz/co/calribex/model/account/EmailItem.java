/*
 * Serializable holder for one email option. The JSON key "default" maps to defaultValue, since
 * default cannot be a Java field name.
 */
package nz.co.calribex.model.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailItem implements Serializable {

  @SerializedName("default")
  public Object defaultValue;
  public String type;
  public String section;
  public String caption;
  public String key;
  public Object value;

}
