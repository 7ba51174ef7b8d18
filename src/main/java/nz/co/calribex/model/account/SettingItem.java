/*
 * Serializable description of one settings entry, whose value is held as an untyped Object.
 */
package nz.co.calribex.model.account;

import java.io.Serializable;

public class SettingItem implements Serializable {

  public String type;
  public String title;
  public String subtitle;
  public String key;
  public Object value;
  public String placeholder;

}
