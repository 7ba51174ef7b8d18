/*
 * Serializable group of email options under one section name.
 */
package nz.co.calribex.model.account;

import java.io.Serializable;
import java.util.ArrayList;

public class EmailSection implements Serializable {

  public String section;
  public ArrayList<EmailItem> options;

}
