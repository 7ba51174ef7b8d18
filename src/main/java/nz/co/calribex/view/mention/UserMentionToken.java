/*
 * Mention token for a User: its key "@[user_<id>]" is the form the mention parsers accept, and its
 * display text is the user's full name.
 */
package nz.co.calribex.view.mention;

import nz.co.calribex.model.User;

public class UserMentionToken extends MentionToken {

  private final User mUser;

  public UserMentionToken(User user) {
    mUser = user;
  }

  @Override
  public String getKey() {
    return "@[user_" + mUser.id + "]";
  }

  @Override
  public String getDisplayText() {
    return mUser.getFullName();
  }

  public User getUser() {
    return mUser;
  }
}
