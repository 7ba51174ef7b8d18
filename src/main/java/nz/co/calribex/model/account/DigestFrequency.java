/*
 * Three digest frequency choices. Gson reads and writes them by lowercase names, while toString
 * gives a capitalised label for display.
 */
package nz.co.calribex.model.account;

import com.google.gson.annotations.SerializedName;

public enum DigestFrequency {

  @SerializedName("daily")
  DAILY("Daily"),
  @SerializedName("weekly")
  WEEKLY("Weekly"),
  @SerializedName("disabled")
  DISABLED("Disabled");

  private final String mText;

  DigestFrequency(final String text) {
    mText = text;
  }

  @Override
  public String toString() {
    return mText;
  }
}
