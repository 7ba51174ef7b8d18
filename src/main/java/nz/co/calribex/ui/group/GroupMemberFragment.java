/*
 * Shows one of three lists for a single group, chosen by a tab index from the arguments: the
 * group's members, neighbours who could be invited, or pending join requests. The index fixes a
 * cache key, and the request builder, the listener builder and reloadListView all branch on that
 * key, so a new tab needs a branch in each. Member and invite lists use two MemberSectionsAdapter
 * instances with search filtering and a quick scroller. Join requests use a JoinRequestAdapter
 * wrapped in PlaceHolderAdapter. Invite, moderator and join-response actions share one request
 * path, whose listeners report the server result.
 */
package nz.co.calribex.ui.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.andraskindler.quickscroll.QuickScroll;
import com.andraskindler.quickscroll.Scrollable;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.JoinUser;
import nz.co.calribex.model.User;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.group.GroupModeratorRequest;
import nz.co.calribex.services.group.InviteRequest;
import nz.co.calribex.services.group.RespondJoinRequest;
import nz.co.calribex.services.neighbourhood.NeighbourListRequest;
import nz.co.calribex.services.neighbourhood.NeighbourListResponse;
import nz.co.calribex.ui.common.BackHandler;
import nz.co.calribex.ui.common.ChildListFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.neighbour.MemberAdapter;
import nz.co.calribex.ui.neighbour.MemberSectionsAdapter;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.KeyboardActionSearchView;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * This Fragment lists the members of a group, the neighbours that can be invited and the pending join requests.
 */
@ScreenName("Group Member Screen")
public class GroupMemberFragment extends ChildListFragment implements TitleProvider, BackHandler {

  /**
   * Each key names one list, and loadTab stores the chosen one in mCurrentCacheKey. Most methods
   * below compare keys ignoring case, but the quick-scroll check and onListItemClick use exact
   * equals.
   */
  private static final String GROUP_MEMBERS_CACHE_KEY = "GROUP_MEMBERS";
  private static final String GROUP_INVITE_CACHE_KEY = "GROUP_INVITE";
  private static final String GROUP_REQUEST_CACHE_KEY = "GROUP_REQUESTS";

  /**
   * Argument keys written by newBundle and read back in onCreate. The tab value should be one of
   * the three TAB_ constants below.
   */
  public static final String KEY_SELECTED_GROUP = "key.selected.group";
  public static final String KEY_SELECTED_TAB_INDEX = "key.selected.tab.index";
  /**
   * loadTab maps each tab index to a cache key and getTitle maps it to a title string; any other
   * value gets neither.
   */
  public static final int TAB_MEMBERS = 0;
  public static final int TAB_INVITE = 1;
  public static final int TAB_REQUESTS = 2;

  /**
   * Read from the arguments in onCreate. Its slug builds request URLs, is_moderator configures the
   * members adapter, and name fills the invite prompt.
   */
  private Group mGroup;
  /**
   * Set when the invite dialog opens so NBInviteRequestListener can remove that user from the
   * invite list on success. It is reset to null after a success or an unsuccessful result.
   */
  private User mInviteUser;

  /**
   * Its contents also serve as the exclusion list when the invite list is built, so it excludes
   * anyone only after this fragment has loaded the members key.
   */
  private MemberSectionsAdapter mAdapterMembers;
  private MemberSectionsAdapter mAdapterInviteMembers;
  private MemberSectionsAdapter.SectionQuickScroll mQuickScroll;
  private View mHeaderNoPost;
  private int mTabIndex;
  /**
   * Assigned in onCreateOptionsMenu. onBackPressed reads it with no null check, so the options
   * menu must exist before back is pressed.
   */
  private SearchView mSearchView;

  /**
   * Builds the arguments onCreate expects. A fragment created without them fails there, because
   * onCreate calls getArguments() with no null check.
   */
  public static Bundle newBundle(Group group, int selectedTabIndex) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_SELECTED_GROUP, group);
    bundle.putInt(KEY_SELECTED_TAB_INDEX, selectedTabIndex);
    return bundle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mGroup = (Group) getArguments().getSerializable(KEY_SELECTED_GROUP);
    // A missing tab entry reads as 0, which is TAB_MEMBERS.
    mTabIndex = getArguments().getInt(KEY_SELECTED_TAB_INDEX);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_group_list;
  }

  @Override
  protected void setupListView(View view) {
    super.setupListView(view);
    // The layout must hold a view of this type under this id, or the cast fails. The view stays
    // hidden until a member or invite list loads.
    mQuickScroll = (MemberSectionsAdapter.SectionQuickScroll) view.findViewById(R.id.quickscroll);
    mQuickScroll.setVisibility(View.GONE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initListHeader();
    // Both adapters are built before loadTab so they exist when list results arrive. The members
    // adapter gets the group's moderator flag, while the invite adapter always gets false.
    mAdapterMembers = new MemberSectionsAdapter(getActivity(), false, mGroup.is_moderator, this);
    mAdapterInviteMembers = new MemberSectionsAdapter(getActivity(), true, false, this);
    setEnabledPullToRefresh(true);
    setListShown(true);
    // A ColorDrawable of 0 is fully transparent, so pressed rows show no selector highlight.
    getListView().setSelector(new ColorDrawable(0));
    loadTab(mTabIndex);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getListView().setDivider(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_avatar));
  }

  /**
   * When a GroupDetailRefreshEvent arrives, shows the refresh indicator and reloads through
   * onRefresh.
   */
  @Subscribe
  public void handleGroupDetailRefreshEvent(GroupDetailRefreshEvent event) {
    showRefreshLoadingView();
    onRefresh();
  }

  // BackHandler

  @Override
  public boolean onBackPressed() {
    // Consumes back only while the search field is expanded and focused: it empties the query
    // without submitting and drops focus. Otherwise it returns false so back is handled elsewhere.
    if (!mSearchView.isIconified() && mSearchView.hasFocus()) {
      mSearchView.setQuery(null, false);
      mSearchView.clearFocus();
      return true;
    }
    return false;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_keyboard_action_search, menu);

    // The menu item's action view must be a KeyboardActionSearchView. It is stored so
    // onBackPressed and onDestroyOptionsMenu can reach it.
    mSearchView = (KeyboardActionSearchView) menu.findItem(R.id.menu_keyboard_search).getActionView();
    mSearchView.setQueryHint(getString(R.string.hint_neighbour_search));
    mSearchView.setOnQueryTextListener(mSearchOnQueryTextListener);
  }

  @Override
  public void onDestroyOptionsMenu() {
    super.onDestroyOptionsMenu();
    // Detaches the query listener when the menu is torn down.
    mSearchView.setOnQueryTextListener(null);
  }

  private SearchView.OnQueryTextListener mSearchOnQueryTextListener = new SearchView.OnQueryTextListener() {
    @Override
    public boolean onQueryTextSubmit(String query) {
      // Returning false leaves submit handling to the SearchView's default behaviour.
      return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
      // Filtering applies only while a MemberSectionsAdapter is showing.
      if (getListAdapter() instanceof MemberSectionsAdapter) ((MemberSectionsAdapter)getListAdapter()).getFilter().filter(newText);
      return false;
    }
  };

  // Helper methods

  private void initListHeader() {
    // Inflated with a throwaway ListView as parent so layout params resolve, but not attached to
    // it.
    mHeaderNoPost = getActivity().getLayoutInflater().inflate(R.layout.list_empty_group, new ListView(getActivity()),
        false);
  }

  /**
   * Any index other than the three tabs leaves mCurrentCacheKey as it was before loadList(false)
   * runs.
   */
  private void loadTab(int tabIndex) {
    switch (tabIndex) {
      case TAB_MEMBERS:
        mCurrentCacheKey = GROUP_MEMBERS_CACHE_KEY;
        break;
      case TAB_INVITE:
        mCurrentCacheKey = GROUP_INVITE_CACHE_KEY;
        break;
      case TAB_REQUESTS:
        mCurrentCacheKey = GROUP_REQUEST_CACHE_KEY;
        break;
    }
    loadList(false);
  }

  // ChildListFragment methods

  @Override
  public Request createNBRequest(String key, RefreshType refreshType) {
    // Shows the loading view, then returns the request for the key. The members and join-request
    // URLs embed the group's slug, so slug "abc" gives "/api/group/members/abc". The invite list
    // needs no group, and an unknown key returns null.
    showLoadingView(true);
    if (key.equalsIgnoreCase(GROUP_MEMBERS_CACHE_KEY)) {
      String url = String.format("/api/group/members/%s", mGroup.slug);
      return new Request(url, User[].class);
    } else if (key.equalsIgnoreCase(GROUP_INVITE_CACHE_KEY)) {
      return new NeighbourListRequest();
    } else if (key.equalsIgnoreCase(GROUP_REQUEST_CACHE_KEY)) {
      String url = String.format("/api/group/join/requests/%s", mGroup.slug);
      return new Request(url, JoinUser[].class);
    }

    return null;
  }

  @Override
  public RequestListener createNBRequestListener(final String key) {
    // Each listener hands requestSuccess an ArrayList, the type reloadListView casts its data to.
    // Arrays go through Arrays.asList, whose fixed-size list is not an ArrayList, into a new
    // ArrayList; the invite response's neighbours list is passed as it is. Failures go through
    // LoadListRequestListener to requestFail with the same key, and an unknown key yields null.
    if (key.equalsIgnoreCase(GROUP_MEMBERS_CACHE_KEY)) {
      return new LoadListRequestListener<User[]>(key) {
        @Override
        public void onRequestSuccess(User[] users) {
          requestSuccess(key, new ArrayList<>(Arrays.asList(users)));
        }
      };
    } else if (key.equalsIgnoreCase(GROUP_INVITE_CACHE_KEY)) {
      return new LoadListRequestListener<NeighbourListResponse>(key) {
        @Override
        public void onRequestSuccess(NeighbourListResponse neighbourListResponse) {
          requestSuccess(key, neighbourListResponse.neighbours);
        }
      };
    } else if (key.equalsIgnoreCase(GROUP_REQUEST_CACHE_KEY)) {
      return new LoadListRequestListener<JoinUser[]>(key) {
        @Override
        public void onRequestSuccess(JoinUser[] joinUsers) {
          requestSuccess(key, new ArrayList<>(Arrays.asList(joinUsers)));
        }
      };
    }
    return null;
  }

  // TitleProvider

  @Override
  public String getTitle() {
    // Returns null when mTabIndex is not one of the three tabs.
    String title = null;
    switch (mTabIndex) {
      case TAB_MEMBERS: {
        title = getString(R.string.tab_group_members);
        break;
      }
      case TAB_INVITE: {
        title = getString(R.string.tab_group_invite);
        break;
      }
      case TAB_REQUESTS: {
        title = getString(R.string.tab_group_requests);
        break;
      }
    }
    return title;
  }

  @Override
  public void reloadListView(String key, List<?> data) {
    // Detaches the current adapter, then refills and reattaches the one for this key. data must be
    // an ArrayList of that key's item type, or the casts below fail.
    super.reloadListView();
    setListAdapter(null);
    if (key.equalsIgnoreCase(GROUP_MEMBERS_CACHE_KEY)) {
      mAdapterMembers.clear();
      mAdapterMembers.addAll((ArrayList<User>) data);
      setListAdapter(mAdapterMembers);
      mAdapterMembers.notifyDataSetChanged();
    } else if (key.equalsIgnoreCase(GROUP_INVITE_CACHE_KEY)) {
      mAdapterInviteMembers.clear();
      // Drops from data each neighbour whose id matches a loaded member, taking at most one match
      // per member. Members 5 and 9 against neighbours 3, 5, 7, 9 leave 3 and 7. The list passed
      // in is changed in place.
      ArrayAdapter<User> baseAdapter = mAdapterMembers.getBaseAdapter();
      // Leave out neighbours that are already members of the group
      for (int i = 0; i < baseAdapter.getCount(); i++) {
        User user = baseAdapter.getItem(i);
        for (int j = 0; j < data.size(); j++) {
          if (((User) data.get(j)).id == user.id) {
            data.remove(j);
            break;
          }
        }
      }
      mAdapterInviteMembers.addAll((ArrayList<User>) data);
      setListAdapter(mAdapterInviteMembers);
      mAdapterInviteMembers.notifyDataSetChanged();
    } else if (key.equalsIgnoreCase(GROUP_REQUEST_CACHE_KEY)) {
      // Join requests get a fresh JoinRequestAdapter on each load, wrapped in PlaceHolderAdapter
      // to present it as one section. The wrapper is not a MemberSectionsAdapter, so search
      // filtering skips it.
      JoinRequestAdapter adapter = new JoinRequestAdapter(getActivity(), this);
      adapter.addAll((ArrayList<JoinUser>) data);
      setListAdapter(new PlaceHolderAdapter<>(adapter));
      adapter.notifyDataSetChanged();
    }

    showLoadingView(false);
    // Only member and invite lists get the quick scroller. For those keys the branches above have
    // set a MemberSectionsAdapter, which the casts rely on.
    if (key.equals(GROUP_MEMBERS_CACHE_KEY) || key.equals(GROUP_INVITE_CACHE_KEY)) {
      mQuickScroll.init((MemberSectionsAdapter) getListAdapter(), 3, getListView(),
          (MemberSectionsAdapter) getListAdapter(), 1);
      mQuickScroll.init(3, getListView(), (MemberSectionsAdapter) getListAdapter(), 1);
      mQuickScroll.setFixedSize(2);
      mQuickScroll.setPopupColor(QuickScroll.GREY_LIGHT, QuickScroll.BLUE_LIGHT_SEMITRANSPARENT, 1, -1, 1);
      mQuickScroll.setSize(100, 100);
      mQuickScroll.setTextSize(2, 36);
      mQuickScroll.setVisibility(View.VISIBLE);
    } else {
      mQuickScroll.setVisibility(View.GONE);
    }
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // Hides the keyboard, then opens a profile only for rows tagged with a
    // MemberAdapter.ViewHolder. Join-request rows carry JoinRequestAdapter.ViewHolder tags, so
    // tapping them does not navigate.
    UiUtils.closeSoftKeyboard(getActivity(), getActivity().getCurrentFocus());
    if (mCurrentCacheKey.equals(GROUP_MEMBERS_CACHE_KEY) || mCurrentCacheKey
        .equals(GROUP_INVITE_CACHE_KEY) || mCurrentCacheKey.equals(GROUP_REQUEST_CACHE_KEY)) {
      if (v.getTag() instanceof MemberAdapter.ViewHolder) {
        User user = ((MemberAdapter.ViewHolder) v.getTag()).getUser();
        mNavigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(user));
      }
    }
  }

  public void requestMemberInvite(final User user) {
    // Remembered so a successful invite can remove this user from the invite list. Opening a
    // second dialog before the first finishes replaces it.
    mInviteUser = user;

    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
    alert.setMessage(String.format(getString(R.string.group_invite_confirm), user.getFullName(), mGroup.name));
    alert.setPositiveButton(getActivity().getString(R.string.invite), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        // Sent only when the invite button is pressed, with the user id as a string and the
        // group's slug. Cancel just dismisses the dialog.
        InviteRequest request = new InviteRequest(String.valueOf(user.id), mGroup.slug);
        executeActionRequest(request, new NBInviteRequestListener());
      }
    });
    alert.setNegativeButton(getActivity().getString(R.string.cancel), null);
    alert.create().show();
  }

  /**
   * Moderator changes and join responses share NBGroupActionRequestListener, which reloads the
   * current list and rebuilds the options menu on success.
   */
  public void executeGroupModeratorRequest(GroupModeratorRequest.RequestType requestType, User user) {
    executeActionRequest(new GroupModeratorRequest(mGroup, user, requestType),
        new NBGroupActionRequestListener());
  }

  /**
   * Called from JoinRequestAdapter's accept and deny buttons with the join request's own id.
   */
  public void executeUserJoinRequest(RespondJoinRequest.RequestType requestType, int id) {
    executeActionRequest(new RespondJoinRequest(id, requestType), new NBGroupActionRequestListener());
  }

  private void executeActionRequest(Request request, RequestListener listener) {
    // The listeners passed here all extend NBGenericRequestListener, which hides the loading view
    // again on both success and failure.
    showLoadingView(true);
    getSpiceManager().execute(request, request.createCacheKey(), -1L, listener);
  }

  public void notifyParentAdapterShouldUpdate() {
    // Repaints only when the join-request wrapper is the current adapter; member and invite lists
    // are left untouched.
    if (getListAdapter() instanceof PlaceHolderAdapter) {
      ((PlaceHolderAdapter) getListAdapter()).notifyDataSetChanged();
    }
  }

  // Inner classes

  private abstract class NBGenericRequestListener implements RequestListener<ResultResponse> {
    protected abstract void onSuccess();

    protected abstract String getUnsuccessfulMessage();

    @Override
    public void onRequestFailure(SpiceException spiceException) {
      // Transport failures hide the loading view and show the exception through AlertUtils.
      // Neither onSuccess nor onUnsuccessfulResponse runs.
      showLoadingView(false);
      AlertUtils.logAndShowAlert(spiceException, getContext());
    }

    @Override
    public void onRequestSuccess(ResultResponse resultResponse) {
      showLoadingView(false);
      // A result of 1 counts as success. Any other value shows the server's message, or
      // getUnsuccessfulMessage when that is null, so result 0 with no message shows the subclass's
      // fallback text.
      if (resultResponse.result == 1) {
        onSuccess();
      } else {
        onUnsuccessfulResponse(resultResponse);
      }
    }

    protected void onUnsuccessfulResponse(ResultResponse resultResponse) {
      if (resultResponse.message != null) {
        AlertUtils.simpleMessageAlert(getActivity(), resultResponse.message);
      } else {
        AlertUtils.simpleMessageAlert(getActivity(), getUnsuccessfulMessage());
      }
    }
  }

  private abstract class LoadListRequestListener<T> implements RequestListener<T> {
    /**
     * Kept so a failure reaches requestFail under the list key that started the request;
     * subclasses supply onRequestSuccess.
     */
    private final String mKey;

    public LoadListRequestListener(String key) {
      mKey = key;
    }

    @Override
    public void onRequestFailure(SpiceException e) {
      requestFail(mKey, e);
    }
  }

  class NBInviteRequestListener extends NBGenericRequestListener {

    @Override
    protected void onSuccess() {
      // Removes the user stored by requestMemberInvite, so only one pending invite is tracked at a
      // time.
      mAdapterInviteMembers.remove(mInviteUser);
      mAdapterInviteMembers.notifyDataSetChanged();
      mInviteUser = null;
    }

    @Override
    protected void onUnsuccessfulResponse(ResultResponse resultResponse) {
      super.onUnsuccessfulResponse(resultResponse);
      mInviteUser = null;
    }

    @Override
    protected String getUnsuccessfulMessage() {
      return getString(R.string.invite_fail);
    }
  }

  class NBGroupActionRequestListener extends NBGenericRequestListener {

    @Override
    protected void onSuccess() {
      loadList(false);
      getActivity().invalidateOptionsMenu();
    }

    @Override
    protected String getUnsuccessfulMessage() {
      return getString(R.string.group_respond_fail);
    }
  }

  /**
   * Presents an ArrayAdapter as one section with an empty header. Positions pass straight through,
   * every item id is 0, and the indicator is empty. getFilter returns null, which
   * onQueryTextChange never reaches because it filters only MemberSectionsAdapter.
   */
  class PlaceHolderAdapter<T> extends SectionedBaseAdapter implements Filterable, Scrollable {
    private final ArrayAdapter<T> mAdapter;

    public PlaceHolderAdapter(ArrayAdapter<T> adapter) {
      mAdapter = adapter;
    }

    @Override
    public Object getItem(int section, int position) {
      return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int section, int position) {
      return 0;
    }

    @Override
    public int getSectionCount() {
      return 1;
    }

    @Override
    public int getCountForSection(int section) {
      return mAdapter.getCount();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
      return mAdapter.getView(position, convertView, parent);
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
      return new View(getActivity());
    }

    @Override
    public String getIndicatorForPosition(int childposition, int groupposition) {
      return "";
    }

    @Override
    public int getScrollPosition(int segmentposition, int childposition) {
      // Adds the counts of all earlier sections to the section index, then adds 1. With the single
      // section here, section 0 gives 1.
      for (int i = segmentposition - 1; i >= 0; i--) {
        segmentposition += getCountForSection(i);
      }
      return segmentposition + 1;
    }

    @Override
    public Filter getFilter() {
      return null;
    }
  }
}
