/*
 * Mention choice with an insertable key and display text; toString returns the key.
 */
package nz.co.calribex.view.mention;

public abstract class MentionToken {

  @Override
  public String toString() {
    return getKey();
  }

  public abstract String getKey();

  public abstract String getDisplayText();

}
