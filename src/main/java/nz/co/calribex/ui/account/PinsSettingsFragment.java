/*
 * Lists the pins a user can show on their profile picture, with a "No Pin" row of id 0 at the top,
 * and lets the user pick one through radio rows. Tapping a row changes the selection at once,
 * redraws the list and sends the new pin id to the server. Two ids are tracked: the one shown as
 * selected and the last one the server accepted, so a failed save can roll back. A successful save
 * refreshes the dashboard through the injected service.
 */
package nz.co.calribex.ui.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.model.UserPin;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.account.PinsRequest;
import nz.co.calribex.services.account.PinsResponse;
import nz.co.calribex.services.account.SetPinRequest;
import nz.co.calribex.ui.common.ArrayRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.TextUtils;
import nz.co.calribex.util.UrlUtils;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Setting Pins Screen")
public class PinsSettingsFragment extends PaginationRecyclerFragment implements TitleProvider, UrlService {

    private Adapter mAdapter;

    /**
     * Set during onAttach and used only after a successful pin save.
     */
    @Inject
    DashboardService mDashboardService;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected field is set before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first of the user's pins starts as selected. With no pins the selection stays 0, the
        // id of the "No Pin" row, so that row shows as checked.
        List<UserPin> pins = LoginInfo.getUser().userPins;
        if (pins != null && pins.size() > 0)
            mSelectedPin = pins.iterator().next().id;
        // Both ids start equal because the selection at load is treated as what the server holds.
        mSavedPin = mSelectedPin;
    }

    @Override
    protected PaginationRecyclerAdapter onCreateAdapter() {
        mAdapter = new Adapter();
        return mAdapter;
    }

    @Override
    protected Request createRequest(int page) {
        return new PinsRequest();
    }

    @Override
    protected RequestListener createRequestListener() {
        return new RequestListener<PinsResponse>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logSpiceException("Error fetching pin settings", spiceException);
                onRequestFailed();
            }

            @Override
            public void onRequestSuccess(PinsResponse response) {
                // Offer an option to remove the pin at the top of the list
                UserPin noPin = new UserPin();
                noPin.id = 0;
                noPin.name = "No Pin";
                noPin.description = "Don't show a pin on your profile picture";
                // Inserting at index 0 changes the response's own list, which is then handed over
                // as the rows.
                response.pins.add(0, noPin);
                onRequestSucceeded(response.pins, true);
            }
        };
    }

    @Override
    protected String getCacheKey() {
        return "NONE";
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_pins);
    }

    class Adapter extends ArrayRecyclerAdapter<UserPin, ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.list_item_pin_radio, parent, false));
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, final UserPin pin) {
            holder.mNameText.setText(pin.name);
            // The fragment itself is passed as the third argument; it implements UrlService
            // through openUrl below.
            TextUtils.setText(pin.description, holder.mDetailText, PinsSettingsFragment.this);

            // A pin with an image path uses that file under the pins image cache path. A pin
            // without one, such as the added "No Pin" row, uses the default avatar path, and the
            // ic_avatar drawable is given as the third argument.
            String picPath = pin.imagePath != null ? String.format("/images/cache/user_profile_profile_picture/user_pins/%s", pin.imagePath) : "/bundles/neighbourlyregistration/img/avatar.png";
            ImageUtils.displayImage(picPath, holder.mPinImage, R.drawable.ic_avatar);
            // The check mark follows mSelectedPin, not taps on the button, so any redraw after a
            // selection change moves it.
            holder.mRadioButton.setChecked(pin.id == mSelectedPin);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPin(pin);
                }
            });
        }
    }

    /**
     * Does nothing when the tapped pin is already selected, so no duplicate request is sent.
     * Otherwise the selection changes and the list redraws before the server answers.
     */
    public void setPin(UserPin pin) {
        if (pin.id != mSelectedPin) {
            mSelectedPin = pin.id;
            mAdapter.notifyDataSetChanged();
            requestSetPin();
        }
    }

    private void requestSetPin() {
        // Sends the current selection. The listener keeps that id so a late reply can tell whether
        // the user has picked another pin since.
        SetPinRequest request = new SetPinRequest(mSelectedPin);
        getSpiceManager().execute(
                request,
                request.createCacheKey(),
                -1L,
                new SetPinListener(mSelectedPin));
    }

    private class SetPinListener implements RequestListener<ResultResponse> {

        private final int mPinId;

        SetPinListener(int pinId) {
            mPinId = pinId;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Rolls back only if the failed pin is still the selection. For example, if the user
            // picks pin 3 and then pin 5, and the request for 3 then fails, mSelectedPin is 5
            // rather than 3, so the choice of 5 is kept.
            if (mSelectedPin == mPinId) {
                mSelectedPin = mSavedPin;
                mAdapter.notifyDataSetChanged();
            }
            AlertUtils.logAndShowAlert("Something went setting your pin. Please try again", spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(ResultResponse response) {
            // The server now holds this pin, so later failures roll back to it.
            mSavedPin = mPinId;
            mDashboardService.refreshDashboard();
        }
    }

    @Override
    public Drawable getDivider() {
        // Loads the avatar divider drawable without a theme.
        return ResourcesCompat.getDrawable(getResources(), R.drawable.shape_divider_avatar, null);
    }

    @Override
    public void openUrl(String data, String title) {
        UrlUtils.openUrl(data, title, getActivity(), null, mNavigator, null);
    }

    /**
     * Id of the pin currently shown as checked; it can run ahead of mSavedPin while a save is
     * pending.
     */
    private int mSelectedPin;

    /**
     * The pin last known to be stored on the server.
     */
    private int mSavedPin;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pin_image)
        ImageView mPinImage;

        @BindView(R.id.name_text)
        TextView mNameText;

        @BindView(R.id.detail_text)
        TextView mDetailText;

        @BindView(R.id.radio_button)
        RadioButton mRadioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so each of those ids must exist in
            // the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public boolean showDivider() {
        return true;
    }

    @Override
    protected boolean canPaginate() {
        // The list comes from a single PinsRequest, and createRequest ignores the page number.
        return false;
    }
}
