/*
 * Vertical list of tappable rows, built either from title, subtitle and icon-resource calls or
 * from a menu resource whose icons are tinted. addItem inflates one action_sheet_item row per
 * ActionItem, stores the item as the row's tag and registers this view as the row's click
 * listener. onClick reads that tag back and hands the item to the registered listener. Rows are
 * only appended, in call order, until clearActionItems removes all of them.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.appcompat.view.menu.MenuBuilder;

import nz.co.calribex.R;

/**
 * Vertical list of actions. Each action has an icon, a title, and an optional subtitle.
 */
public class ActionView extends LinearLayout implements View.OnClickListener {

    /**
     * Stays null until set, and clicks are ignored while it is null.
     */
    private OnActionItemClickedListener mOnActionItemClickedListener;

    private int mIconTintColor;

    public interface OnActionItemClickedListener {
        void onItemClicked(ActionItem actionItem);
    }

    /**
     * An inner class, so it needs an enclosing ActionView. The icon is given either as a resource
     * id or, for menu items, as a ready drawable.
     */
    public class ActionItem {

        private final String mTitle;
        private String mSubtitle;
        private int mIconResourceId;
        private Drawable mIcon;
        /**
         * Set only by the menu-item constructor, so it is 0 for items added by title.
         */
        private int mId;

        public ActionItem(String title, int iconResourceId){
            mTitle = title;
            mIconResourceId = iconResourceId;
        }

        public ActionItem(String title, String subtitle, int iconResourceId) {
            this(title, iconResourceId);
            mSubtitle = subtitle;
        }

        public ActionItem(MenuItem item, int tintColor) {
            mTitle = item.getTitle()
                    .toString();

            mId = item.getItemId();

            // A menu item without an icon makes getIcon return null, and this call then throws.
            // mutate ensures the tint does not spread to other drawables that share the same
            // resource.
            final Drawable icon = item.getIcon()
                    .mutate();
            // SRC_IN keeps the icon's shape from its alpha and fills it with tintColor.
            icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

            mIcon = icon;
        }

        public String getTitle(){
            return mTitle;
        }

        public int getIconResourceId() {
            return mIconResourceId;
        }

        public Drawable getIcon() {
            return mIcon;
        }

        public String getSubtitle() {
            return mSubtitle;
        }

        public int getId() {
            return mId;
        }

        @Override
        public String toString() {
            return super.toString() + " " + mTitle;
        }
    }

    public ActionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    /**
     * The parameter shares the field's name, so the assignment needs this.
     */
    public void setOnActionItemClickListener(OnActionItemClickedListener mOnActionItemClickedListener) {
        this.mOnActionItemClickedListener = mOnActionItemClickedListener;
    }

    public void addActionItem(String title, int iconResourceId){
        addItem(new ActionItem(title, iconResourceId));
    }

    public void addActionItem(String title, String subtitle, int iconResourceId) {
        addItem(new ActionItem(title, subtitle, iconResourceId));
    }

    public void onClick(View v) {
        if (mOnActionItemClickedListener != null) {
            // v is a row built in addItem, and its tag is that row's ActionItem.
            mOnActionItemClickedListener.onItemClicked((ActionItem) v.getTag());
        }
    }

    public void clearActionItems() {
        // Removes every row, but the click listener stays registered.
        removeAllViews();
    }

    private void addItem(ActionItem actionItem) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as parent without attaching lets the row's XML layout params resolve
        // against LinearLayout; addView attaches the row afterwards.
        View view = inflater.inflate(R.layout.action_sheet_item, this, false);
        view.setTag(actionItem);
        view.setOnClickListener(this);

        ViewHolder holder = new ViewHolder();
        holder.mTitle = view.findViewById(R.id.title);
        holder.mIcon = view.findViewById(R.id.icon);
        holder.mSubtitle = view.findViewById(R.id.subtitle);

        holder.mTitle.setText(actionItem.getTitle());

        // A resource id of 0 means no resource. If an item had both a resource and a drawable, the
        // drawable would win because it is set last.
        if (actionItem.getIconResourceId() != 0) {
            holder.mIcon.setImageResource(actionItem.getIconResourceId());
        }
        if (actionItem.getIcon() != null) {
            holder.mIcon.setImageDrawable(actionItem.getIcon());
        }

        holder.mSubtitle.setText(actionItem.getSubtitle());
        // Only null hides the subtitle, so an empty string still leaves the view visible.
        holder.mSubtitle.setVisibility(actionItem.getSubtitle() == null ? GONE : VISIBLE);

        addView(view);
    }

    public void addMenuRes(@MenuRes int menuId, int tintColor) {
        final MenuBuilder menu = new MenuBuilder(getContext());
        final MenuInflater inflater = new MenuInflater(getContext());
        // The menu is inflated into a throwaway MenuBuilder only so its items can be read.
        inflater.inflate(menuId, menu);

        // Only top-level items are added, in menu order, after any existing rows.
        for (int i = 0; i < menu.size(); i++) {
            addItem(new ActionItem(menu.getItem(i), tintColor));
        }
    }

    /**
     * Filled once per row inside addItem and not kept afterwards.
     */
    static class ViewHolder {
        TextView mTitle;
        TextView mSubtitle;
        ImageView mIcon;
    }
}
