/*
 * Screen shown for a group that the user cannot open. It reads the Group from its arguments, binds
 * four views, and sets the avatar tint, button visibility and texts from has_user_requested_join.
 * Tapping the button sends a GroupAccessRequest through the SpiceManager while progress is shown.
 * On a non-empty reply it sets the flag on the Group and redraws the view, so the button
 * disappears.
 */
package nz.co.calribex.ui.group;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import nz.co.calribex.R;
import nz.co.calribex.model.Group;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.group.GroupAccessRequest;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Group Private Screen")
public class GroupDetailPrivateFragment extends ChildFragment {

    /**
     * Argument key; newBundle writes it and onCreate reads it back.
     */
    private static final String KEY_SELECTED_GROUP = "KEY_SELECTED_GROUP";

    /**
     * Builds the arguments this fragment needs; the Group must be Serializable for
     * putSerializable.
     */
    public static Bundle newBundle(Group group) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SELECTED_GROUP, group);
        return bundle;
    }

    private Unbinder unbinder;
    private Group mGroup;

    @BindView(R.id.profile_avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.group_private_request_access_button)
    Button mRequestAccessButton;
    @BindView(R.id.group_private_title)
    TextView mTitle;
    @BindView(R.id.group_private_details)
    TextView mDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must come from newBundle; without a Group under this key the fragment fails at
        // once.
        mGroup = (Group) getArguments().getSerializable(KEY_SELECTED_GROUP);
        if (mGroup == null) {
            throw new IllegalStateException("KEY_SELECTED_GROUP  must be set");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.group_detail_private;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bindings must exist before updateView, which touches all four views.
        unbinder = ButterKnife.bind(this, view);

        updateView();

        mRequestAccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGroupAccess();
            }
        });
    }

    private void updateView() {
        // With DST_OVER the color is drawn behind the avatar's own pixels, so the tint shows only
        // where the image is transparent: blue once access is requested, green before that.
        mAvatar.setColorFilter(mGroup.has_user_requested_join ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.green), PorterDuff.Mode.DST_OVER);
        // Once a request has been sent the button is GONE, so the same request cannot be sent
        // again from this view.
        mRequestAccessButton.setVisibility(mGroup.has_user_requested_join ? View.GONE : View.VISIBLE);
        mTitle.setText(mGroup.has_user_requested_join ? R.string.group_requested_access : R.string.group_no_access);
        mDetails.setText(mGroup.has_user_requested_join ? R.string.group_requested_access_subheader : R.string.group_no_access_subheader);
    }

    private void requestGroupAccess() {
        GroupAccessRequest request = new GroupAccessRequest(mGroup);
        this.executeActionRequest(request, new GroupAccessRequestListener());
    }

    private void executeActionRequest(Request request, RequestListener requestListener) {
        // Progress is shown here and hidden again in both listener callbacks.
        this.getProgressDisplay().showProgress(true);
        this.getSpiceManager().execute(request, request.createCacheKey(), -1L, requestListener);
    }

    private class GroupAccessRequestListener implements RequestListener<Object[]> {

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            getProgressDisplay().showProgress(false);
            AlertUtils.logAndShowAlert(spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(Object[] posts) {
            getProgressDisplay().showProgress(false);

            // An empty result, or a null first element, counts as a failed request: an alert is
            // shown, and the flag and view stay as they were.
            if (posts.length <= 0 || posts[0] == null) {
                AlertUtils.simpleMessageAlert(getActivity(), getString(R.string.group_access_fail));
                return;
            }

            // The options menu is rebuilt so that it reflects the changed access state.
            getActivity().invalidateOptionsMenu();

            // The flag is changed on the Group held by this fragment before the view is redrawn,
            // so updateView switches to the requested state.
            mGroup.has_user_requested_join = true;
            updateView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind call throws, so it must run once per
        // onViewCreated.
        unbinder.unbind();
    }

}
