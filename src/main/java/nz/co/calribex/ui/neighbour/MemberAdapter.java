/*
 * List adapter that draws one row per User. A row shows the name, address and avatar, and then one
 * of two modes. In invite mode it shows an invite button. Otherwise it shows a moderator/pending
 * status label and, for moderators viewing settled members, a popup menu. Every action calls back
 * into the GroupMemberFragment given at construction. MemberSectionsAdapter owns an instance of
 * this class and calls getView for each row.
 */
package nz.co.calribex.ui.neighbour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nz.co.calribex.R;
import nz.co.calribex.model.User;
import nz.co.calribex.services.group.GroupModeratorRequest;
import nz.co.calribex.ui.group.GroupMemberFragment;
import nz.co.calribex.util.ImageUtils;

public class MemberAdapter extends ArrayAdapter<User> {


    /**
     * Chooses the row mode: true shows the invite button and skips the moderator and status
     * handling.
     */
    private final boolean mShowInvite;
    /**
     * Lets the moderator menu button appear, but only for users who are not pending invites.
     */
    private final boolean showModeratorOptions;
    private final GroupMemberFragment mFragment;

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById. It also
     * records the user last bound to that row.
     */
    public static class ViewHolder {
        ImageView mAvatar;
        TextView mInitialText;
        TextView mLblName;
        TextView mLblAddress;
        TextView mLblStatus;
        ImageButton mBtnInvite;
        View mModeratorOptions;
        User mUser;

        public User getUser(){
            return mUser;
        }
    }

    public MemberAdapter(Context context, boolean showInvite, boolean showModeratorOptions, GroupMemberFragment fragment) {
        // The resource id is 0 because getView inflates its own layout instead of relying on
        // ArrayAdapter's default view creation.
        super(context, 0);

        mShowInvite = showInvite;
        this.showModeratorOptions = showModeratorOptions;
        mFragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Get data item from position
        final User user = getItem(position);

        // Check if existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder;
        // convertView is null when the list has no recycled row to offer, and only then are the
        // views looked up and a holder created.
        if (convertView == null) {

            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.neighbour_list_item, new RelativeLayout(getContext()));

            viewHolder = new ViewHolder();
            viewHolder.mAvatar = (ImageView)convertView.findViewById(R.id.imgAvatar);
            viewHolder.mInitialText = (TextView)convertView.findViewById(R.id.lblAvatarInitials);
            viewHolder.mLblName = (TextView)convertView.findViewById(R.id.lblName);
            viewHolder.mLblAddress = (TextView)convertView.findViewById(R.id.lblAddress);
            viewHolder.mBtnInvite = (ImageButton)convertView.findViewById(R.id.imgBtnInvite);
            viewHolder.mLblStatus = (TextView)convertView.findViewById(R.id.lblMemberStatus);
            viewHolder.mModeratorOptions = convertView.findViewById(R.id.btnModeratorOptions);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the view using the view holder
        viewHolder.mLblName.setText(user.getFullName());
        viewHolder.mLblAddress.setText(user.addressString);

        if(mShowInvite) {
            // Show the invite button and bind it's action
            viewHolder.mBtnInvite.setVisibility(View.VISIBLE);
            // The listener captures this position's user, so it is replaced on every bind to keep
            // a recycled row from inviting the previous user.
            viewHolder.mBtnInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MemberAdapter.this.mFragment.requestMemberInvite(user);
                }
            });

        } else {


            // Pending invites never get the menu, even when moderator options are enabled.
            if(showModeratorOptions && !user.isPendingInvite) {
                viewHolder.mModeratorOptions.setVisibility(View.VISIBLE);

                // A fresh popup is built on every bind, so its visible items always match the
                // user's current moderator flag.
                final PopupMenu popup = createModeratorPopup(user, viewHolder);

                viewHolder.mModeratorOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        popup.show();
                    }
                });
            } else {
                viewHolder.mModeratorOptions.setVisibility(View.GONE);
            }

            // The label is hidden only when the user is neither a moderator nor pending. If both
            // flags are set, the moderator text in green wins over the orange pending text.
            if(!user.isModerator && !user.isPendingInvite) {
                viewHolder.mLblStatus.setVisibility(View.GONE);
            } else {

                viewHolder.mLblStatus.setVisibility(View.VISIBLE);

                if(user.isModerator) {

                    viewHolder.mLblStatus.setText(getContext().getString(R.string.group_moderator));
                    viewHolder.mLblStatus.setTextColor(getContext().getResources().getColor(R.color.green));

                } else {
                    viewHolder.mLblStatus.setText(getContext().getString(R.string.group_invite_pending));
                    viewHolder.mLblStatus.setTextColor(getContext().getResources().getColor(R.color.orange_text));
                }
            }
        }

        // Populate the avatar for the user
        ImageUtils.displayAvatarImage(user, viewHolder.mAvatar,null, viewHolder.mInitialText);

        // Stored last so that getUser on the holder returns the user now shown in the row.
        viewHolder.mUser = user;

        return convertView;
    }

    /**
     * Builds the popup anchored to the row's options button. It shows either "make moderator" or
     * "remove moderator" according to user.isModerator, and the remove-from-group item keeps the
     * visibility the menu resource gives it.
     */
    private PopupMenu createModeratorPopup(final User user, final ViewHolder holder){
        PopupMenu popup  = new PopupMenu(getContext(), holder.mModeratorOptions);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_group_moderator_options, popup.getMenu());

        MenuItem makeModerator = popup.getMenu().findItem(R.id.group_make_moderator);
        MenuItem removeModerator = popup.getMenu().findItem(R.id.group_remove_moderator);

        if(user.isModerator){
            makeModerator.setVisible(false);
            removeModerator.setVisible(true);
        } else {
            makeModerator.setVisible(true);
            removeModerator.setVisible(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                // Each of the three menu items becomes one GroupModeratorRequest type for this
                // user. Other item ids are ignored, and the listener returns false for all items.
                switch(menuItem.getItemId()){
                    case R.id.group_make_moderator:

                        MemberAdapter.this.mFragment.executeGroupModeratorRequest(GroupModeratorRequest.RequestType.MAKE_MODERATOR, user);
                        break;

                    case R.id.group_remove_moderator:

                        MemberAdapter.this.mFragment.executeGroupModeratorRequest(GroupModeratorRequest.RequestType.REMOVE_MODERATOR, user);
                        break;

                    case R.id.group_user_remove:

                        MemberAdapter.this.mFragment.executeGroupModeratorRequest(GroupModeratorRequest.RequestType.REMOVE_GROUP, user);
                        break;

                }
                return false;
            }
        });

        return popup;
    }

}
