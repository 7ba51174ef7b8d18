/*
 * Shows the message list for one leads category, chosen from the fragment arguments. onCreate
 * settles the category first: a passed Category object, otherwise the logged-in leads category
 * whose slug matches, otherwise the first of those. The title, the tracking call and every page
 * request then read that stored category. Each request asks for leads messages limited to the
 * category's ids. The nested module makes this fragment available as both a MessageListFragment
 * and a ChildFragment.
 */
package nz.co.calribex.ui.leads;

import android.os.Bundle;

import dagger.Binds;

import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.injection.MessageFragmentModule;
import nz.co.calribex.model.Category;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.messaging.MessageListRequest;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageListFragment;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Leads Category Detail Screen")
public class LeadsCategoryMessageFragment extends MessageListFragment implements TitleProvider {

    public static final String TAG = "LeadsCategoryMessageFragment";
    public static final String KEY_SELECTED_CATEGORY = "key.selected.category";
    public static final String KEY_SELECTED_CATEGORY_SLUG = "key.selected.category.slug";
    private Category mCategory;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Requires an argument bundle; if getArguments returns null, this line throws.
        mCategory = (Category) getArguments().getSerializable(KEY_SELECTED_CATEGORY);
        if (mCategory == null) {
            final String slug = getArguments().getString(KEY_SELECTED_CATEGORY_SLUG);
            // Calling equals on the category's slug means a null slug argument simply matches
            // nothing, but a category with a null slug would throw.
            mCategory = CollectionUtils.first(LoginInfo.getLeadsCategories(), category -> category.slug.equals(slug));

            if (mCategory == null) {
                // Fallback when no slug matches; get(0) throws if the logged-in category list is
                // empty.
                mCategory = LoginInfo.getLeadsCategories().get(0);
            }
        }


        // This is title not type
        getTrackingService().trackEvent("category_screen_selected", mCategory.formattedName());
    }

    @Override
    public ViewType getViewType() {
        // This is sort of a "sub-view" of the leads view type
        return ViewType.LEADS_CATEGORY_DETAIL;
    }

    @Override
    protected String getCacheKey() {
        // Every category returns this same constant, so nothing here separates one category's
        // cache key from another's.
        return "NONE";
    }

    @Override
    protected Request createRequest(int page) {
        // The page is passed unchanged as start. For example, page 2 gives a request with start 2,
        // leads set to true and this category's ids.
        return new MessageListRequest.Builder().start(page).leads(true).categories(mCategory.getCategoryIds()).build();
    }

    /**
     * Gets the title of the current view
     *
     * @return the formatted name of the selected category
     */
    @Override
    public String getTitle() {
        return mCategory.formattedName();
    }

    @Override
    public boolean hideBackIndicator() {
        return false;
    } // default to backindicator

    /**
     * Provides this fragment wherever MessageListFragment or ChildFragment is requested in a graph
     * that includes this module, alongside the two included modules.
     */
    @dagger.Module(
            includes = {ChildFragmentModule.class, MessageFragmentModule.class}
    )
    public abstract static class Module {
        @Binds
        abstract MessageListFragment messageListFragment(LeadsCategoryMessageFragment fragment);

        @Binds
        abstract ChildFragment childFragment(LeadsCategoryMessageFragment fragment);
    }
}
