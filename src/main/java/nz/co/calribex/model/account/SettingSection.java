/*
 * Serializable group of setting items under one title.
 */
package nz.co.calribex.model.account;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingSection implements Serializable {

  public String title;
  public ArrayList<SettingItem> items;

}
