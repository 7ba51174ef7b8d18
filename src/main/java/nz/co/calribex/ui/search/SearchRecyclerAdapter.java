/*
 * Shows search results of seven kinds (neighbours, posts, replies, businesses, organisations,
 * publications and groups) as one flat RecyclerView list. Each data setter or add method stores
 * its source list and calls updateAllItems, which rebuilds mAllItems according to the mode.
 * All-sections mode puts a header row before each non-empty section, while a single-section mode
 * shows that list alone, or one empty-state row. getItemViewType and onBindViewHolder both
 * dispatch on the runtime class of each entry to pick one of three row layouts and the matching
 * bind method. The adapter also acts as the UrlService for links inside post text, opening them
 * through the activity and navigator it was given.
 */
package nz.co.calribex.ui.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.User;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Identicon;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.UrlUtils;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlService {

    /**
     * SECTION values equal the MODE values one for one, but they serve only as keys for
     * getActualCountForSection.
     */
    public static final int SECTION_NEIGHBOURS = 0;
    public static final int SECTION_POSTS = 1;
    public static final int SECTION_REPLIES = 2;
    public static final int SECTION_BUSINESSES = 3;
    public static final int SECTION_ORGANISATIONS = 4;
    public static final int SECTION_PUBLICATIONS = 5;
    public static final int SECTION_GROUPS = 6;
    public static final int SECTION_ALL = -1;

    public static final int MODE_NEIGHBOURS = 0;
    public static final int MODE_POSTS = 1;
    public static final int MODE_REPLIES = 2;
    public static final int MODE_BUSINESSES = 3;
    public static final int MODE_ORGANISATIONS = 4;
    public static final int MODE_PUBLICATIONS = 5;
    public static final int MODE_GROUPS = 6;
    public static final int MODE_ALL = -1;

    /**
     * getItemViewType returns these codes and onCreateViewHolder maps each one to a layout.
     */
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_EMPTY = 2;

    private final Context mContext;

    /**
     * Starting in MODE_ALL means every non-empty section appears under its header until setMode
     * picks a single section.
     */
    private int mMode = MODE_ALL;
    private List<User> mUsers;
    private List<Post> mReplies;
    private List<Post> mPosts;
    private List<Organisation> mBusinesses;
    private List<Organisation> mOrganisations;
    private List<Organisation> mPublications;
    private List<Group> mGroups;
    private String mSearchQuery;
    /**
     * Rows as the RecyclerView sees them: HeaderItem, EmptyItem or plain model objects.
     * updateAllItems and clear replace the whole list instead of editing it.
     */
    private List<Object> mAllItems;
    private Navigator mNavigator;
    /**
     * Only the Activity constructor sets this field and mNavigator, so with the Context-only
     * constructor openUrl passes nulls to UrlUtils.
     */
    private Activity mActivity;


    public SearchRecyclerAdapter(Context context) {
        mContext = context;
        // Every source list starts as an empty ArrayList, so addPosts and addReplies can append to
        // it and the size sums have lists to read.
        clear();
    }

    public SearchRecyclerAdapter(Activity activity, Navigator navigator) {
        mContext = activity;
        mActivity = activity;
        mNavigator = navigator;
        clear();
    }

    @Override
    public int getItemViewType(int position) {
        // These types must agree with the casts in onBindViewHolder. For example, an EmptyItem at
        // this position needs an EmptyViewHolder there.
        Object item = mAllItems.get(position);
        if (item instanceof EmptyItem) {
            return ITEM_TYPE_EMPTY;
        }
        if (item instanceof HeaderItem) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_ITEM;
    }

    /**
     * Example: in MODE_ALL with 2 users, no posts and 1 group, the rows are the Neighbours header,
     * user, user, the Groups header and the group, 5 in all. In MODE_POSTS with no posts, the only
     * row is one EmptyItem naming the query and the Posts title.
     */
    private void updateAllItems() {
        mAllItems = new ArrayList<>();

        if (mMode == MODE_NEIGHBOURS || mMode == MODE_ALL) {
            addSection(mUsers, mContext.getString(R.string.tab_neighbours), mMode == MODE_NEIGHBOURS);
        }
        if (mMode == MODE_POSTS || mMode == MODE_ALL) {
            addSection(mPosts, mContext.getString(R.string.tab_posts), mMode == MODE_POSTS);
        }
        if (mMode == MODE_REPLIES || mMode == MODE_ALL) {
            addSection(mReplies, mContext.getString(R.string.tab_replies), mMode == MODE_REPLIES);
        }
        if (mMode == MODE_BUSINESSES || mMode == MODE_ALL) {
            addSection(mBusinesses, mContext.getString(R.string.tab_businesses), mMode == MODE_BUSINESSES);
        }
        if (mMode == MODE_ORGANISATIONS || mMode == MODE_ALL) {
            addSection(mOrganisations, mContext.getString(R.string.tab_organisations), mMode == MODE_ORGANISATIONS);
        }
        if (mMode == MODE_PUBLICATIONS || mMode == MODE_ALL) {
            addSection(mPublications, mContext.getString(R.string.tab_publications), mMode == MODE_PUBLICATIONS);
        }
        if (mMode == MODE_GROUPS || mMode == MODE_ALL) {
            addSection(mGroups, mContext.getString(R.string.tab_groups), mMode == MODE_GROUPS);
        }

        // Single-section modes already get an empty row from addSection, so this row, built from
        // the query alone, covers only the all-sections view when every section is empty.
        if (mMode == MODE_ALL && mAllItems.size() == 0) {
            mAllItems.add(new EmptyItem(mContext.getString(R.string.lbl_empty_search_result_all, mSearchQuery)));
        }
    }

    /**
     * The raw List lets one method take lists of every model type. showAsList is true only in
     * single-section mode, which drops the header and adds an empty row for an empty list. In
     * all-sections mode an empty section adds nothing.
     */
    private void addSection(List list, String title, boolean showAsList) {
        if (!CollectionUtils.isEmpty(list)) {
            if (!showAsList) {
                mAllItems.add(new HeaderItem(title));
            }
            mAllItems.addAll(list);
        } else if (showAsList) {
            mAllItems.add(new EmptyItem(formatEmptyText(title)));
        }
    }

    private String formatEmptyText(String title) {
        return mContext.getString(R.string.lbl_empty_search_result, mSearchQuery, title);
    }

    @Override
    public int getItemCount() {
        return mAllItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type shares a case with ITEM_TYPE_ITEM, so it gets the standard result
        // row.
        switch (viewType) {
            case ITEM_TYPE_ITEM:
            default:
                return new ViewHolder(newItemView(parent));
            case ITEM_TYPE_HEADER:
                return new HeaderViewHolder(newHeaderView(parent));
            case ITEM_TYPE_EMPTY:
                return new EmptyViewHolder(newEmptyView(parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind depends on the object and its flags, not on the list it came from. A Post
        // with isReply set uses the reply layout, and an Organisation is bound by its type field,
        // so a BUSINESS stored in mOrganisations still renders as a business.
        Object object = mAllItems.get(position);
        if (object instanceof EmptyItem) {
            bindEmptyView((EmptyItem) object, (EmptyViewHolder) holder);
        } else if (object instanceof HeaderItem) {
            bindHeaderView((HeaderItem) object, (HeaderViewHolder) holder);
        } else if (object instanceof Post) {
            Post post = (Post) object;
            if (post.isReply) {
                bindReply(post, (ViewHolder) holder);
            } else {
                bindPost(post, (ViewHolder) holder);
            }
        } else if (object instanceof User) {
            // Passing false makes the secondary line show the address instead of the neighbourhood
            // name.
            bindNeighbour((User) object, (ViewHolder) holder, false);
        } else if (object instanceof Organisation) {
            Organisation org = (Organisation) object;
            if (org.type == Organisation.Type.BUSINESS) {
                bindBusiness(org, (ViewHolder) holder);
            } else if (org.type == Organisation.Type.PUBLICATION) {
                bindPublication(org, (ViewHolder) holder);
            } else {
                bindOrganisation(org, (ViewHolder) holder);
            }
        } else if (object instanceof Group) {
            bindGroup((Group) object, (ViewHolder) holder);
        }
    }

    /**
     * Changing mode rebuilds mAllItems at once, so getItemCount reflects the new mode straight
     * away.
     */
    public void setMode(int mode) {
        mMode = mode;
        updateAllItems();
    }

    /**
     * The list is stored, not copied, so changes the caller makes to it show up at the next
     * rebuild.
     */
    public void setUsers(final List<User> users) {
        mUsers = users;
        updateAllItems();
    }

    /**
     * Unlike the set methods, this one appends to the replies already held and drops null entries.
     * A null list is ignored without a rebuild.
     */
    public void addReplies(final List<Post> replies) {
        if (replies != null) {
            mReplies.addAll(CollectionUtils.filter(replies, input -> input != null));
            updateAllItems();
        }
    }

    /**
     * Appends to the posts already held instead of replacing them.
     */
    public void addPosts(final List<Post> posts) {
        mPosts.addAll(posts);
        updateAllItems();
    }

    public void setBusinesses(final List<Organisation> businesses) {
        mBusinesses = businesses;
        updateAllItems();
    }

    public void setOrganisations(final List<Organisation> organisations) {
        mOrganisations = organisations;
        updateAllItems();
    }

    public void setPublications(final List<Organisation> publications) {
        mPublications = publications;
        updateAllItems();
    }

    public void setGroups(List<Group> groups) {
        mGroups = groups;
        updateAllItems();
    }

    /**
     * Resets every source list and the visible rows but keeps mMode and mSearchQuery. It does not
     * call updateAllItems, so the all-sections empty row appears only after the next rebuild.
     */
    public void clear() {
        mUsers = new ArrayList<>();
        mReplies = new ArrayList<>();
        mPosts = new ArrayList<>();
        mBusinesses = new ArrayList<>();
        mOrganisations = new ArrayList<>();
        mPublications = new ArrayList<>();
        mGroups = new ArrayList<>();
        mAllItems = new ArrayList<>();
    }

    /**
     * Holders are recycled across every row kind, so each bind method sets the oval shape, scale
     * type and secondary-text visibility again instead of relying on earlier values.
     */
    public void bindNeighbour(User item, ViewHolder holder, boolean showNeighbourhood) {
        holder.primaryText.setText(item.getFullName());
        holder.secondaryText.setText(showNeighbourhood ? item.neighbourhoodName : item.addressString);
        holder.secondaryText.setVisibility(View.VISIBLE);
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(item, holder.avatar, null, holder.initialText);
    }

    public void bindOrganisation(Organisation item, ViewHolder holder) {
        String address = item.getPreferredDisplayAddress();
        holder.primaryText.setText(item.name);
        holder.secondaryText.setText(TextUtils.isEmpty(address) ? "" : address);
        // An empty or null address hides the secondary line with GONE, so the row shrinks to the
        // name alone.
        holder.secondaryText.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(item.logoUrl, holder.avatar);
        Identicon.restoreViews(holder.avatar, holder.initialText);
    }

    public void bindBusiness(Organisation business, ViewHolder holder) {
        holder.primaryText.setText(business.name);
        holder.secondaryText.setVisibility(View.VISIBLE);
        holder.secondaryText.setText(business.getPreferredDisplayAddress());
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(business.getLogoImageUrl(), holder.avatar);
        Identicon.restoreViews(holder.avatar, holder.initialText);
    }

    public void bindPublication(Organisation publication, ViewHolder holder) {
        holder.primaryText.setText(publication.name);
        holder.secondaryText.setVisibility(View.VISIBLE);
        holder.secondaryText.setText(publication.description);
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(publication.getLogoImageUrl(), holder.avatar);
        Identicon.restoreViews(holder.avatar, holder.initialText);
    }

    private void bindGroup(Group item, ViewHolder holder) {
        holder.primaryText.setText(item.name);
        holder.secondaryText.setText(item.description);
        holder.secondaryText.setVisibility(View.VISIBLE);

        // Members get a blue tint and others get green. Private groups use the private icon and
        // public groups use the members icon.
        int tintColor = ContextCompat.getColor(mContext, item.is_member ? R.color.blue : R.color.green);
        int imageResId = item.is_private ? R.drawable.ic_menu_private : R.drawable.ic_menu_members;
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, imageResId));
        DrawableCompat.setTint(drawable, tintColor);
        // DST_OVER draws the tint colour behind the icon's own pixels instead of recolouring them.
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.DST_OVER);

        holder.avatar.setImageDrawable(drawable);
        // The oval shape and CENTER scale keep the icon at its own size inside a round frame,
        // unlike the cropped logos and avatars used elsewhere.
        holder.avatar.setOval(true);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER);
        Identicon.restoreViews(holder.avatar, holder.initialText);
    }


    private void bindPost(Post post, ViewHolder holder) {
        holder.primaryText.setText(post.getSubject());
        holder.secondaryText.setVisibility(View.VISIBLE);
        // Passing this adapter as the UrlService sends link taps in the message to openUrl.
        nz.co.calribex.util.TextUtils.setText(post.getMessage(), holder.secondaryText, this, post.linkInfos, post.mentions);
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(post, holder.avatar, null, holder.initialText);
    }

    private void bindReply(Post post, ViewHolder holder) {
        // A reply shows its root post's subject with a "Re: " prefix instead of a subject of its
        // own.
        holder.primaryText.setText(String.format("Re: %s", post.rootSubject));
        holder.secondaryText.setVisibility(View.VISIBLE);
        nz.co.calribex.util.TextUtils.setText(post.getMessage(), holder.secondaryText, this, post.linkInfos, post.mentions);
        holder.avatar.setOval(false);
        holder.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.displayAvatarImage(post, holder.avatar, null, holder.initialText);
    }

    private void bindEmptyView(EmptyItem object, EmptyViewHolder holder) {
        String emptyText = object.emptyText;
        holder.text.setText(emptyText);
    }


    private void bindHeaderView(HeaderItem object, HeaderViewHolder holder) {
        holder.header.setText(object.headerText);
    }

    private View newEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.search_empty_list_item, parent, false);
    }

    public View newItemView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.search_list_item, parent, false);
    }

    private View newHeaderView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.material_menu_item_subheader, parent, false);
    }

    /**
     * Counts source data, not rows, so header and empty rows are excluded. For example, with 2
     * users and 1 group, SECTION_ALL gives 3 while getItemCount in MODE_ALL gives 5. Any other
     * section code throws.
     */
    public int getActualCountForSection(int section) {
        switch (section) {
            case SECTION_ALL:
                return mUsers.size() + mPosts.size() + mReplies.size() + mBusinesses.size() + mOrganisations.size() + mPublications.size() + mGroups.size();
            case SECTION_NEIGHBOURS:
                return mUsers.size();
            case SECTION_POSTS:
                return mPosts.size();
            case SECTION_REPLIES:
                return mReplies.size();
            case SECTION_BUSINESSES:
                return mBusinesses.size();
            case SECTION_ORGANISATIONS:
                return mOrganisations.size();
            case SECTION_PUBLICATIONS:
                return mPublications.size();
            case SECTION_GROUPS:
                return mGroups.size();
            default:
                throw new IllegalStateException("Unhandled section");
        }
    }

    /**
     * This setter does not rebuild, so it must be called before the data or mode setters for the
     * empty-state texts to include the query.
     */
    public void setSearchQuery(String searchQuery) {
        mSearchQuery = searchQuery;
    }

    /**
     * The result may be a HeaderItem or an EmptyItem as well as a model object, so callers must
     * check its type.
     */
    public Object getItem(int position) {
        return mAllItems.get(position);
    }

    @Override
    public void openUrl(String url, String title) {
        UrlUtils.openUrl(url, title, mActivity, null, mNavigator, null);
    }

    public static class HeaderItem {
        String headerText;

        public HeaderItem(String headerText) {
            this.headerText = headerText;
        }
    }

    public static class EmptyItem {
        String emptyText;

        public EmptyItem(String emptyText) {
            this.emptyText = emptyText;
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_empty_list_item_text)
        TextView text;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Empty and header rows hide the divider, so only result rows show one.
            UiUtils.hideDivider(itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header row uses the library id text from the subheader layout and is looked up
            // directly, without a ButterKnife binding.
            header = (TextView) itemView.findViewById(butterknife.R.id.text);
            UiUtils.hideDivider(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_list_item_avatar)
        RoundedImageView avatar;
        @BindView(R.id.search_list_item_primary_text)
        TextView primaryText;
        @BindView(R.id.search_list_item_secondary_text)
        TextView secondaryText;
        @BindView(R.id.initialText)
        TextView initialText;
        Object data;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
