/*
 * Shows the leads categories as a single-choice list and writes the chosen one onto the post held
 * by the injected session. onCreate takes the post from the session, and onViewCreated builds the
 * adapter over the list from LoginInfo and restores any earlier choice. Each tap marks one
 * category selected by name, stores it on the post and redraws the rows. Back presses are held
 * until a category is set, and onDestroy clears the selection flags on the list and all its
 * subcategories.
 */
package nz.co.calribex.ui.post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.injection.InjectionChildFragment;
import nz.co.calribex.model.Category;
import nz.co.calribex.model.Post;
import nz.co.calribex.ui.common.PeekBackHandler;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;

import timber.log.Timber;

@ScreenName("New Post Leads Category Screen")
public class NewPostLeadsCategoryFragment extends InjectionChildFragment implements TitleProvider, PeekBackHandler {

    @Inject
    NewPostSession mNewPostSession;
    /**
     * The adapter holds the same Category objects as mLeadsCategories, so flags changed on the
     * list show up on redraw.
     */
    CategoryAdapter mCategoryAdapter;

    /**
     * The session's post; the category picked here is written onto this object.
     */
    private Post mPost;
    private ListView mPostCategoryList;
    private List<Category> mLeadsCategories;

    public NewPostLeadsCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is injected before onCreate runs, since the members injector sets it;
        // otherwise this line would fail on null.
        mPost = mNewPostSession.getSession();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mPostCategoryList = (ListView) view.findViewById(android.R.id.list);

        // Selection is marked on these Category objects themselves, which is why onDestroy resets
        // their flags when the screen goes.
        mLeadsCategories = LoginInfo.getLeadsCategories();

        mCategoryAdapter = new CategoryAdapter(getActivity(), mLeadsCategories);

        // Restores an earlier choice so its radio shows checked; the match is by name, so the
        // session's category need not be one of these objects.
        if (mPost.category != null)
            updateSelectedCategory(mPost.category);

        mPostCategoryList.setAdapter(mCategoryAdapter);


        mPostCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = mCategoryAdapter.getItem(position);
                updateSelectedCategory(category);
                // Redraws every row so the previously checked radio clears and only the new one
                // shows checked.
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets isSelected on each category whose name equals the given one and clears it on the rest;
     * the matching list object becomes mPost.category. Example: list [A, B], pick B gives A false,
     * B true, and the post gets the list's own B. If nothing matches, all flags clear but
     * mPost.category keeps its old value. A list item with a null name throws here.
     */
    private void updateSelectedCategory(Category category) {
        for (Category thisCategory : mLeadsCategories) {
            if (thisCategory.name.equals(category.name)) {
                thisCategory.isSelected = true;
                mPost.category = thisCategory;
            } else {
                thisCategory.isSelected = false;
            }
        }

        Timber.v("Category: " + mPost.category);
    }

    /**
     * Fails only when the post has no category, and shakes the list as the visible cue.
     */
    private boolean validate() {
        if (mPost.category == null) {
            informSelectionError();
            return false;
        }

        return true;
    }

    private void informSelectionError() {
        UiUtils.shakeView(mPostCategoryList);
    }

    @Override
    public String getTitle() {
        return getString(R.string.section_category);
    }

    @Override
    public boolean onBackPressed() {
        // Consume the back press while no category is selected
        return !validate();
    }

    @Override
    public void onDestroy() {
        // Clears the flags so the next visit does not start with a stale radio checked.
        deselectCallCategories(mLeadsCategories);
        super.onDestroy();
    }

    /**
     * Recurses through subcategories so nested levels are cleared too; a null list at any level is
     * skipped.
     */
    private void deselectCallCategories(List<Category> list) {

        if (null != list) {
            for (Category category : list) {
                category.isSelected = false;
                deselectCallCategories(category.getSubCategories());
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_post_simple_selection;
    }

    @Override
    public boolean hideBackIndicator() {
        return false;
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    public class CategoryAdapter extends ArrayAdapter<Category> {

        public CategoryAdapter(Context context, List<Category> categories) {
            // Passes 0 as the row resource because getView inflates its own layout.
            super(context, 0);
            // Adds references to the given Category objects, not copies, so isSelected changes on
            // the list reach the rows.
            addAll(categories);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row gets a holder stored in its tag; recycled rows reuse it, so findViewById
            // runs only when a row is inflated.
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.new_post_list_item, parent, false);
                holder = new ViewHolder();
                holder.mTitle = (TextView) convertView.findViewById(R.id.title);
                holder.mRadioButton = (RadioButton) convertView.findViewById(R.id.radio);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Category currentCategory = getItem(position);

            holder.mTitle.setText(currentCategory.name);
            // Set on every bind so a recycled row never keeps the previous item's check.
            holder.mRadioButton.setChecked(currentCategory.isSelected);

            return convertView;
        }

        class ViewHolder {
            TextView mTitle;
            RadioButton mRadioButton;
        }
    }
}
