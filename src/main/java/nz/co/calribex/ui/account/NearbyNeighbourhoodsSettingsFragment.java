/*
 * Shows the dashboard's nearby neighbourhoods as rows, each with a switch that follows or
 * unfollows that neighbourhood. A single settings request fetches the follow flags, which are
 * written onto the neighbourhood objects cached in the login dashboard, and that same list backs
 * the adapter. Flipping a switch changes the cached object at once and then sends the full set of
 * followed ids to the server. If that call fails, only the one changed flag is put back and the
 * rows are redrawn.
 */
package nz.co.calribex.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.account.GetNearbyNeighbourhoodsSettingsRequest;
import nz.co.calribex.services.account.GetNearbyNeighbourhoodsSettingsResponse;
import nz.co.calribex.services.account.SetNearbyNeighbourhoodsSettingsRequest;
import nz.co.calribex.ui.common.ArrayRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Function;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Nearby Neighbourhoods Settings Screen")
public class NearbyNeighbourhoodsSettingsFragment extends PaginationRecyclerFragment<Neighbourhood> implements TitleProvider {

    public NearbyNeighbourhoodsSettingsFragment() {
    }

    @Override
    protected PaginationRecyclerAdapter onCreateAdapter() {
        return new Adapter();
    }

    /**
     * The page number is ignored because the whole list comes from one request, which matches
     * canPaginate returning false.
     */
    @Override
    protected Request createRequest(int page) {
        return new GetNearbyNeighbourhoodsSettingsRequest();
    }

    @Override
    protected void onAddHeaders() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Passing false inflates the header with the recycler view's layout params but leaves the
        // attaching to addHeaderView.
        addHeaderView(inflater.inflate(R.layout.list_header_nearby_neighbourhoods, getRecyclerView(), false));
    }

    @Override
    protected RequestListener createRequestListener() {
        return new RequestListener<GetNearbyNeighbourhoodsSettingsResponse>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logSpiceException("Get Push Preferences Error", spiceException);
                onRequestFailed();
            }

            @Override
            public void onRequestSuccess(GetNearbyNeighbourhoodsSettingsResponse response) {
                // Apply the server's follow settings to the cached dashboard neighbourhoods
                for (Neighbourhood neighbourhood : LoginInfo.getDashboard().nearby_neighbourhoods) {
                    // Ids absent from the response map give null and leave that neighbourhood's
                    // flag as it was, so a partial response keeps the local values for the rest.
                    Boolean following = response.followNearbyNeighbourhoods.get(neighbourhood.getId());
                    if (following != null)
                        neighbourhood.setFollowing(following);
                }
                // The adapter gets the dashboard list itself, so later switch changes edit the
                // same objects this loop just updated.
                onRequestSucceeded(LoginInfo.getDashboard().nearby_neighbourhoods, true);
            }
        };
    }

    /**
     * Call this only after the toggled neighbourhood's flag has been changed, because the id list
     * is built from the current flags. previousFollowing is kept only to undo that change on
     * failure.
     */
    void updateNearbyNeighbourhoods(final Neighbourhood toggled, final boolean previousFollowing) {
        // Ids of all followed neighbourhoods
        List neighbourhoods = CollectionUtils.transformSkipNulls(LoginInfo.getDashboard().nearby_neighbourhoods, new Function<Neighbourhood, Integer>() {
            @Override
            public Integer apply(Neighbourhood neighbourhood) {
                if (neighbourhood.isFollowing())
                    return neighbourhood.getId();
                return null;
            }
        });
        SetNearbyNeighbourhoodsSettingsRequest request = new SetNearbyNeighbourhoodsSettingsRequest(neighbourhoods);
        getSpiceManager().execute(
                request,
                request.createCacheKey(),
                -1L,
                new SetNearbyNeighbourhoodsSettingsRequestListener(toggled, previousFollowing));
    }

    /**
     * Holds one toggle's neighbourhood and its flag from before the change, so a failed save
     * undoes just that toggle. Success needs no action because the local flag already matches what
     * was sent.
     */
    private class SetNearbyNeighbourhoodsSettingsRequestListener implements RequestListener<ResultResponse> {

        private final Neighbourhood mToggled;
        private final boolean mPreviousFollowing;

        SetNearbyNeighbourhoodsSettingsRequestListener(Neighbourhood toggled, boolean previousFollowing) {
            mToggled = toggled;
            mPreviousFollowing = previousFollowing;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Restore the follow flag the server still holds and redraw the switches
            mToggled.setFollowing(mPreviousFollowing);
            getAdapter().notifyDataSetChanged();
            AlertUtils.logAndShowAlert("Something went wrong setting email digest frequency email. Please try again", spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(ResultResponse response) {

        }
    }

    class Adapter extends ArrayRecyclerAdapter<Neighbourhood, ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.list_item_neighbourhood_setting, parent, false));
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, final Neighbourhood neighbourhood) {
            holder.mNameText.setText(neighbourhood.getName());
            // Formats with the default locale, so a count of 42 gives "42 members".
            holder.mMembersText.setText(String.format("%d members", neighbourhood.getMemberCount()));
            // Detach the listener so that restoring the checked state doesn't trigger an update
            holder.mSwitch.setOnCheckedChangeListener(null);
            holder.mSwitch.setChecked(neighbourhood.isFollowing());
            holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The object is changed before the request so that the id list built in
                    // updateNearbyNeighbourhoods includes this change. The previous value is the
                    // opposite of the new one, so turning the switch on passes false.
                    neighbourhood.setFollowing(isChecked);
                    updateNearbyNeighbourhoods(neighbourhood, !isChecked);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_text)
        TextView mNameText;

        @BindView(R.id.members_text)
        TextView mMembersText;

        @BindView(R.id.setting_switch)
        Switch mSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tapping anywhere on the row toggles the switch, which fires the checked-change
            // listener installed at bind time. A row tap and a switch tap therefore save the same
            // way.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSwitch.toggle();
                }
            });
        }
    }

    @Override
    protected String getCacheKey() {
        // Every instance returns the same fixed key; the pins screen returns the same string.
        return "NONE";
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_nearby_neighbourhoods);
    }

    @Override
    protected boolean canPaginate() {
        return false;
    }

}
