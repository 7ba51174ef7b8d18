/*
 * Binds the profile fragment's avatar image and its three buttons to the fragment's onClick
 * handler, and undoes that on unbind. Each view is looked up as required, so a layout missing any
 * of these ids fails when binding. The avatar is also cast to ImageView and stored in the
 * fragment's mAvatar field. Clicks pass through a debouncing listener before reaching onClick,
 * which tells the views apart by id. The views are kept in fields only so unbind can detach their
 * listeners afterwards.
 */
package nz.co.calribex.ui.signup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class SignUpCreateProfileFragment_ViewBinding implements Unbinder {
  private SignUpCreateProfileFragment target;

  private View avatarView;

  private View takeSelfieView;

  private View selectPictureView;

  private View laterView;

  public SignUpCreateProfileFragment_ViewBinding(final SignUpCreateProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mAvatar' and method 'onClick'");
    target.mAvatar = Utils.castView(view, R.id.img_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_selfie, "method 'onClick'");
    takeSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_profile_pic, "method 'onClick'");
    selectPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onClick'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpCreateProfileFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;

    // Removing each listener drops the reference from the view back to the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    takeSelfieView.setOnClickListener(null);
    takeSelfieView = null;
    selectPictureView.setOnClickListener(null);
    selectPictureView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
