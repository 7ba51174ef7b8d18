/*
 * A message list screen showing one user's messages, with that user taken from the fragment
 * arguments and the list optionally limited to leads. Callers build the arguments with newBundle;
 * onCreate reads them back, fails when no user was given, and records whether that user is the
 * logged-in one. createRequest builds the request for a start offset, adding the ALL activity
 * filter for the logged-in user's own list. The title is a fixed own-posts or own-leads string for
 * the logged-in user and the user's full name otherwise.
 */
package nz.co.calribex.ui.profile;

import android.os.Bundle;

import dagger.Binds;

import nz.co.calribex.R;
import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.injection.MessageFragmentModule;
import nz.co.calribex.model.User;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.messaging.MessageListRequest;
import nz.co.calribex.services.messaging.MyActivityFilter;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageListFragment;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Leads User Post Screen")
public class UserMessageFragment extends MessageListFragment implements TitleProvider {
  public static final String TAG = "UserMessageFragment";
  public static final String SHARED_PREF_NAME = "UserMessageFragment";

  private static final String KEY_SELECTED_USER = "KEY_SELECTED_USER";
  private static final String KEY_IS_LEADS = "KEY_IS_LEADS";

  private User mUser;
  private boolean mIsLeads;
  private boolean mIsLoggedInUser;

  /**
   * Without KEY_IS_LEADS, getBoolean in onCreate returns false, so this form shows non-leads
   * messages.
   */
  public static Bundle newBundle(User user) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_SELECTED_USER, user);
    return bundle;
  }

  public static Bundle newBundle(User user, boolean isLeads) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_SELECTED_USER, user);
    bundle.putBoolean(KEY_IS_LEADS, isLeads);
    return bundle;
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    // Arguments must be set; a fragment created without either newBundle has none to read.
    mUser = (User) getArguments().getSerializable(KEY_SELECTED_USER);
    mIsLeads = getArguments().getBoolean(KEY_IS_LEADS);

    // The exception message is just the key name.
    if (mUser == null) {
      throw new IllegalStateException(KEY_SELECTED_USER);
    }

    // Computed once here; createRequest and getTitle read it, so they rely on onCreate having run
    // first.
    mIsLoggedInUser = mUser.id == LoginInfo.getUser().id;
  }

  @Override
  public ViewType getViewType() {
    return ViewType.USER_MESSAGE;
  }

  @Override
  protected Request createRequest(int start) {
    MessageListRequest.Builder builder = new MessageListRequest.Builder()
        .start(start)
        .user(mUser.id)
        .leads(mIsLeads);

    // Only the logged-in user's own list sets the activity filter; other users' requests leave it
    // unset.
    if (mIsLoggedInUser) {
      builder.myActivityFilter(MyActivityFilter.ALL);
    }

    return builder.build();
  }

  @Override
  protected String getCacheKey() {
    // A constant key, so every instance of this screen uses the same cache key whichever user it
    // shows.
    return "NONE";
  }

  @Override
  public String getTitle() {
    // Example: logged-in user with leads on gives the leads-my-post string; leads off gives
    // my-posts; any other user gives the full name.
    if (mIsLoggedInUser) {
      if (mIsLeads) {
        return getString(R.string.menu_leads_my_post);
      } else {
        return getString(R.string.menu_my_posts);
      }
    }

    return mUser.getFullName();
  }

  @Override
  public boolean hideBackIndicator() {
    return false;
  }

  /**
   * Both bindings point at the given UserMessageFragment, so a request for ChildFragment or
   * MessageListFragment in this graph gets this fragment.
   */
  @dagger.Module(includes = {ChildFragmentModule.class, MessageFragmentModule.class})
  public static abstract class Module {
    @Binds
    @SuppressWarnings("unused")
    abstract ChildFragment childFragment(UserMessageFragment fragment);

    @Binds
    @SuppressWarnings("unused")
    abstract MessageListFragment messageRecyclerFragment(UserMessageFragment fragment);
  }
}
