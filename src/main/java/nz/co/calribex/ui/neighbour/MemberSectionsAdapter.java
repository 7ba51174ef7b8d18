/*
 * Wraps a MemberAdapter and splits its users into alphabetical sections for a pinned-header list.
 * Each mutator (clear, addAll, remove) changes the base adapter and then rebuilds the per-letter
 * maps. The Filter narrows those maps by a typed prefix, and the section/row getters read only the
 * filtered maps. Row views are drawn by the base adapter. The nested SectionQuickScroll maps list
 * scrolling onto a handle with one slot per visible section.
 */
package nz.co.calribex.ui.neighbour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andraskindler.quickscroll.QuickScroll;
import com.andraskindler.quickscroll.Scrollable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.calribex.R;
import nz.co.calribex.model.User;
import nz.co.calribex.ui.group.GroupMemberFragment;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class MemberSectionsAdapter extends SectionedBaseAdapter implements Filterable, Scrollable {

    /**
     * Fixed a–z order that defines both the section keys and the order in which they are shown.
     */
    private final char[] sections = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private MemberAdapter mAdapter;

    private final Context mContext;
    private ArrayList<Character> mFilteredSections = new ArrayList<>();
    /**
     * Holds every user by first-name letter, with all 26 letters present. Its insertion order
     * (a–z) lets the filter rebuild the sections in order.
     */
    private Map<Character, ArrayList<User>> mAllUsers = new LinkedHashMap<>();
    /**
     * Holds only the sections currently shown. Because this map has no order, mFilteredSections
     * supplies the display order, and the two must always hold the same keys.
     */
    private Map<Character, ArrayList<User>> mFilteredUsers = new HashMap<>();

    public MemberSectionsAdapter(
            Context context, boolean showInvite, boolean showModeratorOptions, GroupMemberFragment fragment){
        // The users themselves live in this base adapter; the maps here only group references to
        // them.
        mAdapter = new MemberAdapter(context,showInvite, showModeratorOptions, fragment);
        mContext = context;
    }

    /**
     * Rebuilds the per-letter sections from the users in the base adapter.
     */
    private void resetFilters(){

        // New collections are created rather than the old ones being cleared, so a map already
        // handed over by publishResults is never changed in place.
        mFilteredSections = new ArrayList<>();
        mAllUsers = new LinkedHashMap<>();
        mFilteredUsers = new HashMap<>();

        // Instantiate a new array for each section
        for(Character sec : sections){

            mAllUsers.put(sec, new ArrayList<User>());
        }

        // Add all users to corresponding array
        for(int i =0; i < mAdapter.getCount(); i++){

            User user = mAdapter.getItem(i);

            // Users with an empty first name are left out of every section.
            if(user.firstName.length() > 0) {

                // Only a–z letters have keys, so a name starting with a digit or an accented
                // letter (for example 'é') gets null here and appears in no section.
                ArrayList<User> section = mAllUsers.get(Character.toLowerCase(user.firstName.charAt(0)));

                if(section != null) {
                    section.add(user);
                }
            }
        }

        // Only add sections which contain users to filtered arrays
        for(Character sec : sections){

            // Each non-empty section is copied in full, so a rebuild also drops any filter that
            // was active.
            if(mAllUsers.get(sec).size() > 0){

                mFilteredUsers.put(sec, new ArrayList<User>());
                mFilteredUsers.get(sec).addAll(mAllUsers.get(sec));
                mFilteredSections.add(sec);
            }
        }
    }

    @Override
    public String getIndicatorForPosition(int position, int childPosition) {

        if (position == -1) {
            return "";
        }

        // Position is an index into the visible sections; for example, sections [a, c] at position
        // 1 give "C".
        return String.valueOf(mFilteredSections.get(position)).toUpperCase();
    }

    @Override
    public int getScrollPosition(int position, int childPosition) {

        // Returns the flat index of a section's first row. Each earlier section adds one header
        // plus its row count. For example, with counts [3, 2] and position 2: 2 + 2 + 3 = 7, plus
        // 1 gives 8.
        int sum = position;

        for (int i = position - 1; i >= 0; i--){
            sum = sum + getCountForSection(i);
        }

        return sum + 1;
    }

    @Override
    public User getItem(int section, int position) {

        // The upper bound uses mFilteredUsers.size(), which equals mFilteredSections.size() after
        // every rebuild or publish.
        if(section < 0 || section > mFilteredUsers.size() -1 || position == -1 || section==-1){

            return null;
        }

        return mFilteredUsers.get(mFilteredSections.get(section)).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public int getSectionCount() {
        return mFilteredSections.size();
    }

    @Override
    public int getCountForSection(int section) {
        return mFilteredUsers.get(mFilteredSections.get(section)).size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        User user = getItem(section, position);

        // getPosition finds the user in the base adapter by equality, and that index lets
        // MemberAdapter render the row. This keeps all row layout and click wiring in one place.
        return mAdapter.getView(mAdapter.getPosition(user), convertView, parent);
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

        // A plain empty View is returned when no filtered section has users, so the list always
        // gets a non-null header.
        View v = new View(mContext);

        if(mFilteredUsers.size() != 0 && section <= mFilteredSections.size()) {

            if (mFilteredUsers.get(mFilteredSections.get(section)).size() > 0) {

                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                // The new LinearLayout is the root passed to inflate, so v is that wrapper with
                // list_section inside it.
                v = layoutInflater.inflate(R.layout.list_section, new LinearLayout(mContext));

                TextView textView = (TextView) v.findViewById(R.id.lbl_section);
                textView.setText(String.valueOf(mFilteredSections.get(section)).toUpperCase());
            }
        }
        return v;
    }


    @Override
    public Filter getFilter() {

        // A new Filter is built on each call. Filtering always starts from mAllUsers, never from
        // the previous result, so deleting characters widens the list again.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();

                final String compareText = charSequence.toString().toLowerCase();

                // Built locally and handed to the UI thread in publishResults; the linked map keeps
                // the sections in insertion order.
                final Map<Character, ArrayList<User>> filteredUsers = new LinkedHashMap<>();

                for(Map.Entry<Character, ArrayList<User>> entry : mAllUsers.entrySet()){

                    ArrayList<User> matches = new ArrayList<>();

                    matches.clear();

                    for(User user : entry.getValue()){

                        // A user matches when the full name, last name or address starts with the
                        // text, ignoring case. For example, "sm" matches "Jane Smith" through the
                        // last name.
                        if(   !user.getFullName().toLowerCase().startsWith(compareText)
                                && !user.lastName.toLowerCase().startsWith(compareText)
                                && !user.addressString.toLowerCase().startsWith(compareText)){

                            continue;
                        }

                        matches.add(user);
                    }

                    // Sections left with no matches are omitted, so they get no header and no
                    // quick-scroll slot.
                    if(matches.size() > 0) {

                        filteredUsers.put(entry.getKey(), matches);
                    }
                }
                // The count is the number of matching sections, not the number of users.
                results.count = filteredUsers.size();
                results.values = filteredUsers;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Map<Character, ArrayList<User>> filteredUsers =
                        (Map<Character, ArrayList<User>>) filterResults.values;
                mFilteredUsers = filteredUsers;
                // The key set keeps the a–z order because entries were put in while walking
                // mAllUsers in that order.
                mFilteredSections = new ArrayList<>(filteredUsers.keySet());
                // This calls the override below, which also refreshes the base adapter.
                MemberSectionsAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public MemberAdapter getBaseAdapter(){
        return mAdapter;
    }

    /**
     * Each mutator rebuilds the sections from the base adapter, which discards any filter in
     * effect.
     */
    public void clear(){
        mAdapter.clear();
        resetFilters();
    }

    public void addAll(ArrayList<User> users){
        mAdapter.addAll(users);
        resetFilters();
    }

    public void remove(User user){
        mAdapter.remove(user);
        resetFilters();
    }

    /**
     * Maps a flat click position, which counts one header per section, to a user. For counts [3,
     * 2] and position 6, the sum reaches 7 at section 1, and the row is 2 − (7 − 6) − 1 = 0, the
     * first user there. Position 1 gives row 3 − 3 − 1 = −1 and returns null, as does any position
     * past the last section.
     */
    public User getUserForClickPosition(int position){

        int row = -1;
        int section = -1;

        // Get the section and row position
        int sum = 0;

        for(int i =0; i < mFilteredSections.size(); i++){

            // Add 1 for the section header
            sum = sum + (mFilteredUsers.get(mFilteredSections.get(i)).size() + 1);

            if(sum >= position){

                section = i;
                row = mFilteredUsers.get(mFilteredSections.get(section)).size() - (sum - position) - 1;
                break;
            }
        }

        if(section != -1 && row != -1) {

            return getItem(section, row);
        } else {
            return null;
        }

    }

    @Override
    public void notifyDataSetChanged() {
        // Both adapters are notified so that header layout and the base adapter's rows refresh
        // together.
        super.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Quick-scroll bar that moves one section per step and keeps its handle in line with the
     * section at the top of the list. init must be called before scrolling or any visibility
     * change, since it sets the adapter and the companion view.
     */
    public static class SectionQuickScroll extends QuickScroll {

        private View mQuickScroll;
        private MemberSectionsAdapter mAdapter;

        public SectionQuickScroll(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void init(MemberSectionsAdapter sectionsAdapter, int style, ListView listView, Scrollable scrollable, int type) {

            super.init(style, listView, scrollable, type);

            mAdapter = sectionsAdapter;

            ViewGroup parent = (ViewGroup) this.listView.getParent();
            // Takes the second-to-last child of the list's parent as the companion view whose
            // visibility follows this bar.
            mQuickScroll = parent.getChildAt(parent.getChildCount() - 2);

            // Replaces any scroll listener the list already had.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {}

                @Override
                public void onScroll(AbsListView absListView, int visibleItemPosition, int visibleItemCount, int totalItemCount) {

                    int sectionIndex = mAdapter.getSectionForPosition(visibleItemPosition);

                    int filterSize = SectionQuickScroll.this.mAdapter.mFilteredSections.size();

                    if(filterSize > 0) {

                        // The bar's height is split evenly among the visible sections. For
                        // example, 520 px with 26 sections gives 20 px, so section 3 puts the
                        // handle at 60 px.
                        int sectionHeight = SectionQuickScroll.this.getHeight() / filterSize;

                        int pos = sectionHeight * sectionIndex;

                        moveHandlebar(pos);
                    }
                }
            });
        }

        @Override
        protected void scroll(float position) {

            // itemCount is reset to the current section count before each scroll, so a filter that
            // changes the section count takes effect right away.
            this.itemCount = this.mAdapter.mFilteredSections.size();
            super.scroll(position);
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);

            if(mQuickScroll != null) {
                mQuickScroll.setVisibility(visibility);
                // The list's own scrollbar is enabled only while the quick-scroll bar is gone, so
                // the two are never shown together.
                this.listView.setVerticalScrollBarEnabled(visibility == View.GONE);
            }
        }
    }
}
