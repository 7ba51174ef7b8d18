/*
 * Binds each pending join request to a row showing the requester's name and avatar. Its accept and
 * deny buttons call GroupMemberFragment.executeUserJoinRequest with the request's own id, not the
 * requester's user id. Rows are reused through a ViewHolder stored in the view's tag.
 */
package nz.co.calribex.ui.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nz.co.calribex.R;
import nz.co.calribex.model.JoinUser;
import nz.co.calribex.services.group.RespondJoinRequest;
import nz.co.calribex.util.ImageUtils;

public class JoinRequestAdapter extends ArrayAdapter<JoinUser> {

  private final GroupMemberFragment mFragment;

  public JoinRequestAdapter(Context ctx, GroupMemberFragment fragment) {
    // Resource id 0 is passed because getView inflates its own layout instead of using
    // ArrayAdapter's default view.
    super(ctx, 0);
    mFragment = fragment;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    final JoinUser user = getItem(position);
    ViewHolder holder;
    if (convertView == null) {
      // With a non-null root and no attach flag, inflate attaches the row to the new
      // RelativeLayout and returns that wrapper. convertView is therefore the wrapper, and the
      // lookups below search inside it.
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.group_request_item, new RelativeLayout(getContext()));

      holder = new ViewHolder();
      holder.mAvatar = (ImageView) convertView.findViewById(R.id.imgAvatar);
      holder.mInitialText = (TextView) convertView.findViewById(R.id.lblInitials);
      holder.mLblName = (TextView) convertView.findViewById(R.id.lblName);
      holder.mBtnAccept = convertView.findViewById(R.id.btn_request_accept);
      holder.mBtnDeny = convertView.findViewById(R.id.btn_request_deny);
      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.mLblName.setText(user.user.getFullName());

    // Listeners are set on every bind, not only when the row is created, so a recycled row acts on
    // the item it now shows.
    holder.mBtnAccept.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mFragment.executeUserJoinRequest(RespondJoinRequest.RequestType.ACCEPT, user.id);
      }
    });

    holder.mBtnDeny.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mFragment.executeUserJoinRequest(RespondJoinRequest.RequestType.DECLINE, user.id);
      }
    });

    ImageUtils.displayAvatarImage(user.user, holder.mAvatar, null, holder.mInitialText);

    return convertView;
  }

  static class ViewHolder {
    ImageView mAvatar;
    TextView mInitialText, mLblName;
    View mBtnAccept, mBtnDeny;
  }
}
