/*
 * Shows the user's push notification preferences as a list of switches and sends each toggle to
 * the server. The fragment supplies a single GetPushPreferencesRequest to its paging base class
 * and passes the returned preferences on through onRequestSucceeded. The Adapter replaces its
 * whole row list on each load and reports switch changes to mOnSettingChangedListener. That
 * listener posts a SetPushPreferencesRequest through the spice manager for each change. On Android
 * 13 and later the fragment also asks the host MainActivity for the notification permission on
 * every start.
 */
package nz.co.calribex.ui.account;

import android.os.Build;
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

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.model.notification.PushNotificationPreference;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.account.GetPushPreferencesRequest;
import nz.co.calribex.services.account.GetPushPreferencesResponse;
import nz.co.calribex.services.account.SetPushPreferencesRequest;
import nz.co.calribex.ui.common.PaginationRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Setting Push Notification Screen")
public class PushNotificationSettingsFragment extends PaginationRecyclerFragment<PushNotificationPreference> implements TitleProvider {
    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not only the first, so the permission request is issued each time
        // the screen becomes visible.
        requestPostNotificationsPermission();
    }

    private void requestPostNotificationsPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older releases
        // notifications need no grant, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            // The host must be a MainActivity; any other activity type makes this cast throw
            // ClassCastException.
            MainActivity activity = (MainActivity) getActivity();

            // getActivity returns null while the fragment is detached, and then the request is
            // skipped.
            if (activity != null) {
                activity.requestPermission(
                        new MainActivity.PermissionRequest[]{new MainActivity.PermissionRequest("android.permission.POST_NOTIFICATIONS")}
                );
            }
        }
    }

    @Override
    protected PaginationRecyclerAdapter onCreateAdapter() {
        // The listener field is set by its initializer while the fragment is constructed, so it is
        // already non-null when the adapter is built.
        return new Adapter(mOnSettingChangedListener);
    }

    @Override
    protected Request createRequest(int page) {
        // The page number is ignored because one response carries every preference; canPaginate
        // returning false keeps the base class to this single load.
        return new GetPushPreferencesRequest();
    }

    @Override
    protected RequestListener createRequestListener() {
        return new RequestListener<GetPushPreferencesResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logSpiceException("Get Push Preferences Error", spiceException);
                // The failure is logged first and then reported to the base class, so the user
                // sees no alert for a failed load.
                onRequestFailed();
            }

            @Override
            public void onRequestSuccess(GetPushPreferencesResponse result) {
                onRequestSucceeded(result.preferences, true);
            }
        };
    }

    @Override
    protected String getCacheKey() {
        return "NONE";
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_notification_settings);
    }

    @Override
    protected boolean canPaginate() {
        return false;
    }

    /**
     * Holds the rows in one untyped list in which a String is drawn as a subheader and a
     * PushNotificationPreference as a switch row.
     */
    static class Adapter extends PaginationRecyclerAdapter<PushNotificationPreference, RecyclerView.ViewHolder> {
        private static final int ITEM = 0;
        private static final int HEADER = 1;
        private OnSettingChangedListener mOnSettingChangedListener;

        /**
         * Raw List so header strings and preference objects can share one list and one index
         * space.
         */
        private List mViewModels = new ArrayList();

        public Adapter(OnSettingChangedListener onSettingChangedListener) {
            mOnSettingChangedListener = onSettingChangedListener;
        }

        /**
         * Builds a fresh list from the given items rather than appending, then redraws every row;
         * a null list makes addAll throw.
         */
        private void setData(List<? extends PushNotificationPreference> list) {
            mViewModels = new ArrayList();
            mViewModels.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == ITEM) {
                return new ViewHolder(inflater.inflate(R.layout.list_item_notification_setting, parent, false));
            } else if (viewType == HEADER) {
                return new HeaderViewHolder(inflater.inflate(R.layout.material_menu_item_subheader, parent, false));
            }

            return null;
        }

        @Override
        public int getItemViewType(int position) {
            // For a list ["Email", pref], position 0 gives HEADER and position 1 gives ITEM, and
            // onCreateViewHolder and onBindViewHolder rely on that same split.
            if (mViewModels.get(position) instanceof String) {
                return HEADER;
            }

            return ITEM;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Object item = mViewModels.get(position);
            if (item instanceof String) {
                String headerText = (String) item;
                // The cast holds because this position's type was HEADER, so onCreateViewHolder
                // built a HeaderViewHolder for it.
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.header.setText(headerText);
            } else if (item instanceof PushNotificationPreference) {
                final PushNotificationPreference setting = (PushNotificationPreference) item;
                final ViewHolder viewHolder = ((ViewHolder) holder);
                viewHolder.settingSwitch.setText(setting.label);
                // The previous row's listener is cleared and setChecked runs before this row's
                // listener is attached, so binding does not send any setting to the server.
                viewHolder.settingSwitch.setOnCheckedChangeListener(null);
                viewHolder.settingSwitch.setChecked(setting.value);
                // A new listener is captured per bind, so a recycled row reports the preference it
                // currently shows, not one from an earlier position.
                viewHolder.settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Forwards the new switch state; the setting object itself is left
                        // unchanged here.
                        mOnSettingChangedListener.onSettingChanged(setting, isChecked);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mViewModels.size();
        }

        @Override
        protected void addItems(List<? extends PushNotificationPreference> items) {
            // Appending and replacing both go through setData, so every load replaces the rows
            // instead of adding to them.
            setData(items);
        }

        @Override
        protected void replaceAllItems(List<? extends PushNotificationPreference> items) {
            setData(items);
        }

        public Object getItem(int position) {
            return mViewModels.get(position);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header text comes from the view with the id text in the subheader layout, found
            // without ButterKnife binding.
            header = itemView.findViewById(butterknife.R.id.text);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_switch) Switch settingSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills settingSwitch through the ViewBinding class for this holder; the switch is
            // used in onBindViewHolder right after.
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnSettingChangedListener {
        void onSettingChanged(PushNotificationPreference setting, boolean settingValue);
    }

    /**
     * Each toggle is sent at once as its own request, keyed by the preference's target and
     * carrying the new switch state.
     */
    private OnSettingChangedListener mOnSettingChangedListener = new OnSettingChangedListener() {
        @Override
        public void onSettingChanged(PushNotificationPreference setting, boolean settingValue) {
            SetPushPreferencesRequest request = new SetPushPreferencesRequest(setting.target, settingValue);
            getSpiceManager().execute(request, request.createCacheKey(), -1L, new RequestListener<ResultResponse>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    // On failure the user sees an alert with this message.
                    AlertUtils.logAndShowAlert("Sorry something went wrong updating notification settings. Please try again.", spiceException, getActivity());
                }

                @Override
                public void onRequestSuccess(ResultResponse result) {}
            });
        }
    };
}
