/*
 * Runs a search for a query and shows the results in a recycler list, with a tab header that
 * switches the adapter between result kinds and a footer button that loads more. The query comes
 * from the fragment arguments in onCreate. onViewCreated builds the adapter, header and footer,
 * then calls requestData, which sends a SearchRequest shaped by the current Pagination window. The
 * request listener fills the adapter, moves the pagination on, and updates the load-more caption
 * and tab counts. Submitting a new query in the menu search view restarts from a fresh Pagination
 * through onRefresh, and tapping a row opens the detail screen that matches the item.
 */
package nz.co.calribex.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.Calendar;
import java.util.Date;
import java.util.function.Predicate;

import nz.co.calribex.R;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.User;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.messaging.MessageListResponse;
import nz.co.calribex.services.messaging.MessageRequest;
import nz.co.calribex.services.search.SearchRequest;
import nz.co.calribex.services.search.SearchResponse;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.common.LoadingType;
import nz.co.calribex.ui.common.RichRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupDetailPrivateFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.OnRecyclerViewItemClickListener;

import timber.log.Timber;

@ScreenName("Search Screen")
public class SearchListFragment extends RichRecyclerFragment implements OnRecyclerViewItemClickListener, TitleProvider {
    /**
     * These indices must match the order in which initListHeader adds the tabs, because
     * updateTabHeader picks each label by tab position.
     */
    public static final int TAB_INDEX_ALL = 0;
    public static final int TAB_INDEX_NEIGHBOURS = 1;
    public static final int TAB_INDEX_POSTS = 2;
    public static final int TAB_INDEX_REPLIES = 3;
    public static final int TAB_INDEX_BUSINESSES = 4;
    public static final int TAB_INDEX_ORGANISATIONS = 5;
    public static final int TAB_INDEX_PUBLICATIONS = 6;
    public static final int TAB_INDEX_GROUPS = 7;
    /**
     * These tags are set on the tabs in initListHeader and matched in onTabSelected to choose the
     * adapter mode.
     */
    public static final String TAB_ALL = "tab_all";
    public static final String TAB_NEIGHBOURS = "tab_neighbours";
    public static final String TAB_POSTS = "tab_posts";
    public static final String TAB_REPLIES = "tab_replies";
    public static final String TAB_BUSINESSES = "tab_businesses";
    public static final String TAB_ORGANISATIONS = "tab_organisations";
    public static final String TAB_PUBLICATIONS = "tab_publications";
    public static final String TAB_GROUPS = "tab_groups";
    /**
     * Argument key read in onCreate; getArguments() is dereferenced there, so the fragment must be
     * created with an arguments bundle.
     */
    public static final String KEY_SEARCH_QUERY = "SEARCH_QUERY";
    private SearchRecyclerAdapter mAdapter;
    private TabLayout mTabLayout;
    private View mFooterView;
    private View mHeaderView;
    private Button mLoadMoreButton;
    private View mLoadingMoreProgress;
    private SearchView mSearchView;
    private String mQuery;
    /**
     * Holds the loading type of the most recent request so the shared listener knows whether to
     * clear, reveal the footer or append; a newer request overwrites it.
     */
    private LoadingType mLoadingType;
    /**
     * Replaced on initial and pull-to-refresh requests and kept on subsequent ones, so "load more"
     * continues from where the last response left it.
     */
    private Pagination mPagination;
    private SearchView.OnQueryTextListener mSearchOnQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // The new query replaces the old one, and onRefresh then resets pagination and clears
            // the results when the response arrives.
            mQuery = query;
            showPullToRefreshProgress(true);
            onRefresh();
            // Collapsing the search view clears its text, so the query is put back without
            // resubmitting (false).
            mSearchView.onActionViewCollapsed();
            mSearchView.setQuery(mQuery,false);
            onTitleChanged();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning false leaves typing to the default behaviour, so a search runs only on
            // submit.
            return false;
        }
    };
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Every tab added in initListHeader carries a tag, so the tag is not expected to be
            // null; an unknown tag throws below.
            Object tag = tab.getTag();
            if (tag.equals(TAB_ALL)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_ALL);
            } else if (tag.equals(TAB_NEIGHBOURS)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_NEIGHBOURS);
            } else if (tag.equals(TAB_POSTS)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_POSTS);
            } else if (tag.equals(TAB_REPLIES)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_REPLIES);
            } else if (tag.equals(TAB_BUSINESSES)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_BUSINESSES);
            } else if (tag.equals(TAB_ORGANISATIONS)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_ORGANISATIONS);
            } else if (tag.equals(TAB_PUBLICATIONS)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_PUBLICATIONS);
            } else if (tag.equals(TAB_GROUPS)) {
                mAdapter.setMode(SearchRecyclerAdapter.MODE_GROUPS);
            } else {
                throw new IllegalStateException("Unhandled tab type");
            }
            // The load-more footer is shown only for All, Posts and Replies, the kinds that grow
            // across pages; the other kinds are set once from the first page.
            showFooter(!(tag.equals(TAB_NEIGHBOURS) || tag.equals(TAB_BUSINESSES) || tag.equals(TAB_ORGANISATIONS) || tag.equals(TAB_PUBLICATIONS) || tag.equals(TAB_GROUPS)));
            // Changing the mode changes which items the adapter exposes, so the whole list is
            // redrawn.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQuery = getArguments().getString(KEY_SEARCH_QUERY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setElevation(0f);

        // Initialise the main list view
        initListAdapter();
        // The adapter, header and footer must exist before requestData, because the response
        // listener writes to mLoadMoreButton and the tab labels.
        initListHeader();
        initListFooter();
        requestData(LoadingType.INITIAL_REQUEST);
    }

    @Override
    public Drawable getDivider() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.shape_divider_avatar, null);
    }

    private void showFooter(boolean show) {
        // Only the footer's inner content is hidden; the footer view itself stays attached to the
        // list.
        mFooterView.findViewById(R.id.footer_get_more_content).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initListFooter() {
        mFooterView = LayoutInflater.from(getActivity())
                .inflate(R.layout.footer_get_more, getRecyclerView(), false);
        addFooterView(mFooterView);

        mLoadMoreButton = mFooterView.findViewById(R.id.btn_get_more);
        mLoadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData(LoadingType.SUBSEQUENT_REQUEST);
            }
        });

        mLoadingMoreProgress = mFooterView.findViewById(R.id.footer_get_more_loading_layout);

        // The footer stays hidden until the first successful initial response turns it on.
        showFooter(false);
    }

    private void initListAdapter() {
        mAdapter = new SearchRecyclerAdapter(getActivity(), mNavigator);
        setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        int viewType = mAdapter.getItemViewType(position);
        if (viewType == 1 || viewType == 2 || position >= mAdapter.getItemCount()) {
            // Ignore clicks on view types 1 and 2 and positions past the end
            return;
        }

        Object item = mAdapter.getItem(position);
        if (item instanceof User) {
            mNavigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle((User) item));
        } else if (item instanceof Post) {
            navigatePost((Post) item);
        } else if (item instanceof Group){
            Group group = (Group) item;
            // Private groups that the user has not joined open a restricted screen instead of the
            // group messages.
            if (group.is_private && ! group.is_member) {
                mNavigator.navigate(ViewType.GROUP_PRIVATE, GroupDetailPrivateFragment.newBundle(group));
            } else {
                mNavigator.navigate(ViewType.GROUP_MESSAGE, GroupDetailFragment.newBundle(group));
            }
        } else if (item instanceof Organisation) {
            Organisation org = (Organisation) item;
            // The organisation type picks the screen; any type other than business or publication
            // opens the general organisation detail.
            if (org.type == Organisation.Type.BUSINESS) {
                mNavigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(org));
            } else if (org.type == Organisation.Type.PUBLICATION) {
                mNavigator.navigate(ViewType.PUBLICATION_DETAIL, PublicationDetailFragment.newBundle(org));
            } else {
                mNavigator.navigate(ViewType.ORGANISATION_DETAIL, OrganisationDetailFragment.newBundle(org));
        }
        }
    }

    private void navigatePost(Post post) {
        Bundle args = new Bundle();

        // The checks run in this order: reply, then event, then a post with recipient users
        // (opened in the inbox), then a plain post.
        if (post.rootId > 0) {
            // It's a reply post so we need to go to its parent to show
            navigateToReply(post);
        } else if (post.event != null) {
            Bundle eventArgs = EventDetailFragment.newBundle(post.event.slug);
            mNavigator.navigate(ViewType.EVENT_DETAIL, eventArgs);
        } else if (! CollectionUtils.isEmpty(post.recipientUsers)) {
            args.putSerializable("key.selected.post", post);
            mNavigator.navigate(ViewType.INBOX_DETAIL, args);
        } else {
            args.putSerializable("key.selected.post", post);
            mNavigator.navigate(ViewType.POST_DETAIL, args);
        }
    }

    private void navigateToReply(Post post) {
        // The parent is fetched by rootId, and a spinner stays up until either callback hides it.
        MessageRequest messageRequest = new MessageRequest(post.rootId);
        getProgressDisplay().showProgress(true);

        getSpiceManager().execute(messageRequest, messageRequest.createCacheKey(), -1L, new RequestListener<MessageListResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logAndShowAlert("Something went wrong getting the post, Please try again.", spiceException, getContext());
                getProgressDisplay().showProgress(false);
            }

            @Override
            public void onRequestSuccess(MessageListResponse messageListResponse) {
                getProgressDisplay().showProgress(false);
                if (messageListResponse.isSuccess()) {
                    // The parent goes back through navigatePost, so if it also has rootId > 0,
                    // another fetch is made for its own root.
                    navigatePost(messageListResponse.message);
                } else {
                    // Falls back to the generic text when the response carries no error message.
                    AlertUtils.simpleMessageAlert(getContext(), messageListResponse.errorMessage != null ? messageListResponse.errorMessage : "Something went wrong getting the post, Please try again.");
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // Stored here because onQueryTextSubmit and onDestroyOptionsMenu use it; both can only run
        // after this menu has been created.
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setQueryHint(getString(R.string.hint_search));
        mSearchView.setOnQueryTextListener(mSearchOnQueryTextListener);
        // Shows the current query in the field without submitting it again.
        mSearchView.setQuery(mQuery, false);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Detaching the listener stops a destroyed menu's search view from starting searches on
        // this fragment.
        mSearchView.setOnQueryTextListener(null);
    }

    private void initListHeader() {
        mHeaderView = LayoutInflater.from(getActivity())
                .inflate(R.layout.header_tabs, getRecyclerView(), false);

        mTabLayout = mHeaderView.findViewById(R.id.tab_layout);
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_all)).setTag(TAB_ALL));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_neighbours)).setTag(TAB_NEIGHBOURS));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_posts)).setTag(TAB_POSTS));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_replies)).setTag(TAB_REPLIES));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_businesses)).setTag(TAB_BUSINESSES));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_organisations)).setTag(TAB_ORGANISATIONS));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_publications)).setTag(TAB_PUBLICATIONS));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.tab_groups)).setTag(TAB_GROUPS));
        // Set after the tabs are added, so the automatic selection of the first tab never reaches
        // this listener, and the adapter keeps its own starting mode until a tab is picked.
        mTabLayout.setOnTabSelectedListener(mOnTabSelectedListener);

        addHeaderView(mHeaderView);
    }

    private void updateTabHeader() {
        // Rebuilds every tab label with its result count; a tab position past TAB_INDEX_GROUPS
        // would throw.
        for (int i=0; i < mTabLayout.getTabCount();i++){
            String text;
            switch (i) {
                case TAB_INDEX_ALL:
                    text = formatCount(getString(R.string.tab_all), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_ALL));
                    break;
                case TAB_INDEX_NEIGHBOURS:
                    text = formatCount(getString(R.string.tab_neighbours), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_NEIGHBOURS));
                    break;
                case TAB_INDEX_POSTS:
                    text = formatCount(getString(R.string.tab_posts), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_POSTS));
                    break;
                case TAB_INDEX_REPLIES:
                    text = formatCount(getString(R.string.tab_replies), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_REPLIES));
                    break;
                case TAB_INDEX_BUSINESSES:
                    text = formatCount(getString(R.string.tab_businesses), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_BUSINESSES));
                    break;
                case TAB_INDEX_ORGANISATIONS:
                    text = formatCount(getString(R.string.tab_organisations), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_ORGANISATIONS));
                    break;
                case TAB_INDEX_PUBLICATIONS:
                    text = formatCount(getString(R.string.tab_publications), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_PUBLICATIONS));
                    break;
                case TAB_INDEX_GROUPS:
                    text = formatCount(getString(R.string.tab_groups), mAdapter.getActualCountForSection(SearchRecyclerAdapter.SECTION_GROUPS));
                    break;
                default:
                    throw new IllegalStateException("Unhandled tab");
            }

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(text);
        }
    }

    private String formatCount(String string, int count) {
        // A zero count leaves the plain label; for example "Posts" with 12 becomes "Posts (12)".
        return count == 0 ? string : String.format("%s (%d)", string, count);
    }

    private void requestData(LoadingType loadingType) {
        mLoadingType = loadingType;
        // Initial and pull-to-refresh requests start a fresh Pagination; a subsequent request
        // keeps it, so the next page or date window is asked for.
        if (mLoadingType == LoadingType.INITIAL_REQUEST) {
            mPagination = new Pagination();
            getProgressDisplay().showProgress(true);
        } else if (mLoadingType == LoadingType.PULL_TO_REFRESH) {
            mPagination = new Pagination();
            // During pull-to-refresh the footer shows its button, not its spinner.
            showLoadingMore(false);
        } else if (mLoadingType == LoadingType.SUBSEQUENT_REQUEST) {
            showLoadingMore(true);
        }

        Request request = createRequest();
        // The request is built from the pagination state as it is now; the listener advances that
        // state only after the response arrives.
        getSpiceManager().execute(request, createRequestListener());
    }

    @Override
    public void onRefresh() {
        requestData(LoadingType.PULL_TO_REFRESH);
    }

    public Request createRequest() {
        // With a new Pagination this asks for page 1 of 100 results, with a minimum date 29 days
        // before the start date and no maximum date.
        return new SearchRequest(mPagination.getMinDate(), mPagination.getMaxDate(), mQuery, mPagination.getPage(), mPagination.getPageSize());
    }

    public RequestListener createRequestListener() {
        RequestListener requestListener = new RequestListener<SearchResponse>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                showLoadingMore(false);
                getProgressDisplay().showProgress(false);
                showPullToRefreshProgress(false);
                enablePullToRefresh(true);
                AlertUtils.logAndShowAlert("Something went wrong getting the search result, Please try again.", spiceException, getContext());
            }

            @Override
            public void onRequestSuccess(SearchResponse searchResponse) {
                getProgressDisplay().showProgress(false);
                showPullToRefreshProgress(false);
                showLoadingMore(false);
                enablePullToRefresh(true);

                // Pull-to-refresh drops the old results before adding new ones, an initial load
                // reveals the footer, and a subsequent load only appends.
                if (mLoadingType == LoadingType.PULL_TO_REFRESH) {
                    mAdapter.clear();
                } else if (mLoadingType == LoadingType.INITIAL_REQUEST) {
                    showFooter(true);
                }

                mAdapter.addPosts(searchResponse.messages);
                mAdapter.addReplies(searchResponse.replies);
                // Users, groups and organisations are set only from the first page of the first
                // window; later pages add only posts and replies.
                if(mPagination.isFirstDateRange() && mPagination.isStartOfDateRange()) {
                    mAdapter.setSearchQuery(mQuery);
                    mAdapter.setUsers(searchResponse.users);
                    mAdapter.setGroups(searchResponse.groups);
                    // The organisations are split by type into three lists, and any type outside
                    // these three is dropped.
                    mAdapter.setOrganisations(CollectionUtils.filter(searchResponse.organisations, new Predicate<Organisation>() {
                        @Override
                        public boolean test(Organisation value) {
                            return value.type == Organisation.Type.ORGANISATION;
                        }}));
                    mAdapter.setBusinesses(CollectionUtils.filter(searchResponse.organisations, new Predicate<Organisation>() {
                        @Override
                        public boolean test(Organisation value) {
                            return value.type == Organisation.Type.BUSINESS;
                        }}));
                    mAdapter.setPublications(CollectionUtils.filter(searchResponse.organisations, new Predicate<Organisation>() {
                        @Override
                        public boolean test(Organisation value) {
                            return value.type == Organisation.Type.PUBLICATION;
                        }}));
                }

                mAdapter.notifyDataSetChanged();

                // Any value other than "true" (ignoring case) counts as no further page, which
                // moves the search on to the next date window.
                boolean hasNext = Boolean.parseBoolean(searchResponse.meta.get("has_next"));
                if (hasNext){
                    // More pages remain in this window; otherwise the next, older 30-day window
                    // starts again at page 1.
                    mPagination.incrementPage();
                } else {
                    mPagination.incrementDateRange();
                }

                String caption;
                // At the start of a new window the button names its day span; for example, after
                // the first window is used up, getMaxDays is 30 and getMinDays is 60.
                if (mPagination.isStartOfDateRange()){
                    caption = getString(R.string.btn_get_days, mPagination.getMaxDays(), mPagination.getMinDays());
                } else {
                    caption = getString(R.string.btn_get_more);
                }
                mLoadMoreButton.setText(caption);

                // Runs after the adapter has been updated, so the counts reflect the merged
                // results.
                updateTabHeader();

                Timber.d("Retrieved search result");
            }
        };

        return requestListener;
    }

    void showLoadingMore(boolean visible) {
        // The spinner and the button are never shown together.
        mLoadingMoreProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLoadMoreButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getTitle() {
        // Built from the current query, so onTitleChanged after a submit shows the new query.
        return getString(R.string.search_result, mQuery);
    }

    @Override
    public boolean showDivider() {
        return true;
    }

    /**
     * Tracks the position in a search that pages through results 100 at a time, within 30-day
     * windows that step back from a fixed start date.
     */
    private class Pagination {
        private static final int PAGE_SIZE = 100;
        private static final int DATE_RANGE_SIZE = 30;
        private int mPage;
        private Date mStartDate;
        private int mDateRange;

        public Pagination() {
            // The start date is captured once, so the windows do not shift while the user pages
            // through them.
            mStartDate = new Date();
            mDateRange = 0;
            mPage = 1;
        }

        public Date getMaxDate(){
            // The first window has no upper bound; for later windows the bound is the start date
            // minus getMaxDays days, so window 2 ends 60 days back.
            if(mDateRange == 0) {
                // No max date for the first date range
                return null;
            } else {
                Calendar date = Calendar.getInstance();
                date.setTime(mStartDate);
                date.add(Calendar.DATE, -getMaxDays());
                return date.getTime();
            }
        }

        public Date getMinDate(){
            Calendar date = Calendar.getInstance();
            date.setTime(mStartDate);
            // Window 0 reaches back 29 days and window 1 reaches back 59 days, one day below
            // window 1's upper bound of 30 days back.
            date.add(Calendar.DATE, -(getMinDays() - 1));
            return date.getTime();
        }

        public int getMinDays() {
            // Far edge of the current window in days back from the start date: window 0 gives 30
            // and window 1 gives 60.
            return ((mDateRange + 1) * DATE_RANGE_SIZE);
        }

        public int getMaxDays() {
            // Near edge of the current window in days back from the start date: window 0 gives 0
            // and window 2 gives 60.
            return (mDateRange * DATE_RANGE_SIZE);
        }

        public void incrementPage() {
            mPage++;
        }

        public void incrementDateRange() {
            // A new window always starts again at its first page, which makes isStartOfDateRange
            // true.
            mPage = 1;
            mDateRange++;
        }

        public int getPage() {
            return mPage;
        }

        public boolean isStartOfDateRange() {
            return mPage == 1;
        }

        public boolean isFirstDateRange() {
            return mDateRange == 0;
        }

        public int getPageSize() {
            return PAGE_SIZE;
        }
    }
}
