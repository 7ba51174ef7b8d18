/*
 * Shows and edits the user's email notification settings as one list without pages. The settings
 * response is flattened into section headers, option rows and separators, and a single adapter
 * turns these into header, radio and switch rows. The digest frequency is fetched only after that
 * list loads. Toggling a switch or radio button writes the new value into its EmailItem and posts
 * every EmailItem back. Picking a frequency from the header dialog updates a shared field, redraws
 * all rows and sends that value on its own.
 */
package nz.co.calribex.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.account.DigestFrequency;
import nz.co.calribex.model.account.EmailItem;
import nz.co.calribex.model.account.EmailSection;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.account.EmailSettingsRequest;
import nz.co.calribex.services.account.EmailSettingsResponse;
import nz.co.calribex.services.account.GetEmailSettingDigestFrequencyRequest;
import nz.co.calribex.services.account.GetEmailSettingDigestFrequencyResponse;
import nz.co.calribex.services.account.SetEmailSettingDigestFrequencyRequest;
import nz.co.calribex.ui.common.ArrayRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Setting Email Screen")
public class EmailSettingsFragment extends PaginationRecyclerFragment implements TitleProvider {
    /**
     * Server values in radio-button order: child 0 is immediate, child 1 is digest and child 2 is
     * off.
     */
    private static final String[] EMAIL_VALUES = {"immediate", "digest", "off"};
    /**
     * Read by every header and by the digest radio button. It stays DAILY until the server
     * answers, and is then replaced by the server value or by a dialog choice.
     */
    private DigestFrequency mDigestFrequency = DigestFrequency.DAILY;


    private Adapter mAdapter;

    @Override
    protected PaginationRecyclerAdapter onCreateAdapter() {
        mAdapter = new Adapter();
        return mAdapter;
    }

    @Override
    protected Request createRequest(int page) {
        return new EmailSettingsRequest();
    }

    @Override
    protected RequestListener createRequestListener() {
        return new RequestListener<EmailSettingsResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logAndShowAlert("Error fetching email settings", spiceException, getContext());
                onRequestFailed();
            }

            @Override
            public void onRequestSuccess(EmailSettingsResponse emailSettingsResponse) {
                // The frequency is requested only after the rows exist, so its answer redraws
                // them; until then the headers show the default.
                onRequestSucceeded(convertViewModel(emailSettingsResponse), true);
                requestDigestFrequency();
            }
        };
    }

    void requestDigestFrequency() {
        GetEmailSettingDigestFrequencyRequest req = new GetEmailSettingDigestFrequencyRequest();
        getSpiceManager().execute(req, req.createCacheKey(), -1L, new GetEmailSettingDigestFrequencyRequestListener());
    }

    /**
     * Flattens the sections into one list. Each section header is followed by its options, and a
     * Separator comes before every section except the first. Two sections with 2 and 3 options
     * give header, 2 options, separator, header, 3 options: 8 rows. An empty settings list gives
     * an empty result.
     */
    protected List convertViewModel(EmailSettingsResponse emailSettingsResponse) {
        List result = new ArrayList();
        ArrayList<EmailSection> emailSettings = emailSettingsResponse.emailSettings;
        for (int i = 0; i < emailSettings.size(); i++) {
            EmailSection emailSection = emailSettings.get(i);
            if (i != 0) result.add(new Separator());
            result.add(emailSection);
            result.addAll(emailSection.options);
        }

        return result;
    }

    @Override
    protected boolean canPaginate() {
        return false;
    }

    @Override
    protected String getCacheKey() {
        return "NONE";
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_email);
    }

    /**
     * Lists DigestFrequency values in declaration order, so the chosen position maps straight back
     * through values(); the third entry picks values()[2].
     */
    private void showDigestDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title("Digest")
                .items(Arrays.asList(DigestFrequency.values()))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        DigestFrequency df = DigestFrequency.values()[which];
                        setDigestFrequency(df);
                    }
                })
                .show();
    }

    /**
     * The local value and the rows change before the server replies. A failed request only shows
     * an alert and leaves the new local value in place.
     */
    void setDigestFrequency(DigestFrequency df) {
        mDigestFrequency = df;
        getAdapter().notifyDataSetChanged();
        sendDigestFrequencyRequest(mDigestFrequency);
    }

    /**
     * Marker row between sections; it holds no data and maps to the separator view type.
     */
    private static class Separator {
    }

    class Adapter extends ArrayRecyclerAdapter {
        /**
         * View type ids. UNKNOWN covers option rows whose type is neither radio nor checkbox.
         */
        private static final int HEADER = 0;
        private static final int RADIO_GROUP = 1;
        private static final int CHECKBOX = 2;
        private static final int SEPARATOR = 3;
        private static final int UNKNOWN = 4;

        /**
         * Separator and unknown rows are not bound. The holder's class decides which cast is
         * applied to data, so holders must match getItemViewType.
         */
        @Override
        protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
            EmailItem emailItem;
            if (viewHolder instanceof RadioViewHolder) {
                emailItem = (EmailItem) data;
                bindRadioGroup((RadioViewHolder) viewHolder, emailItem);
            } else if (viewHolder instanceof CheckboxViewHolder) {
                emailItem = (EmailItem) data;
                bindCheckbox((CheckboxViewHolder) viewHolder, emailItem);
            } else if (viewHolder instanceof HeaderViewHolder) {
                EmailSection section = (EmailSection) data;
                bindHeader((HeaderViewHolder) viewHolder, section);
            }
        }

        private void bindHeader(final HeaderViewHolder holder, EmailSection section) {
            holder.headerText.setText(section.section);
            // Every header gets the same action, so tapping any section's digest label opens the
            // one frequency dialog.
            holder.digestText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDigestDialog();
                }
            });
            // Rewritten on every bind: the fixed label goes on the first line and the current
            // frequency's toString on the second, so redraws pick up new values.
            holder.digestText.setText("Digest\u25BC\n" + mDigestFrequency.toString());
        }

        private void bindCheckbox(final CheckboxViewHolder holder, final EmailItem item) {
            holder.titleText.setText(item.caption);
            // Drops any listener left from the item this recycled holder showed before, while the
            // row is set up for the new item.
            holder.checkBox.setOnClickListener(null);
            if (item.value instanceof Boolean) {
                holder.checkBox.setChecked((boolean) item.value);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is written into the shared EmailItem before sendSettings reads
                    // every item from the adapter, so the post includes this change.
                    item.value = holder.checkBox.isChecked();
                    sendSettings();
                }
            });
        }

        private void bindRadioGroup(final RadioViewHolder holder, final EmailItem item) {
            holder.titleText.setText(item.caption);

            // A null, empty or "0" value is replaced by defaultValue and written back to the item,
            // so later posts send the default. Radio values are cast to String.
            if (item.value == null || ((String) item.value).length() <= 0 || ((String) item.value).equals("0")) {
                item.value = item.defaultValue;
            }
            // Finds the button index for the value; "digest" gives 1. A value that is not in
            // EMAIL_VALUES leaves index -1, and no button is checked here.
            int index = -1;
            for (int i = 0; i < EMAIL_VALUES.length; i++) {
                if (item.value.equals(EMAIL_VALUES[i])) {
                    index = i;
                    break;
                }
            }
            // The change listener is removed first because setChecked fires it, which would
            // otherwise post the settings on every bind.
            holder.radioGroup.setOnCheckedChangeListener(null);
            if (index != -1) {
                RadioButton childAt = (RadioButton) holder.radioGroup.getChildAt(index);
                childAt.setChecked(true);
            }

            // Child 1 is the digest button. It is disabled while the frequency is DISABLED and
            // enabled otherwise, and this is rechecked on each bind.
            holder.radioGroup.getChildAt(1).setEnabled(mDigestFrequency != DigestFrequency.DISABLED);
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // checkedId is a view id, so the button's position in the group is looked up
                    // and mapped through EMAIL_VALUES; checking the third button stores "off".
                    View child = group.findViewById(checkedId);
                    int index = group.indexOfChild(child);

                    item.value = EMAIL_VALUES[index];
                    sendSettings();
                }
            });
        }

        /**
         * Rows that are neither an EmailSection nor a Separator are cast to EmailItem, so the list
         * may hold only these three classes. Type strings must match exactly.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            if (item instanceof EmailSection) {
                return HEADER;
            } else if (item instanceof Separator) {
                return SEPARATOR;
            } else {
                EmailItem emailItem = (EmailItem) item;
                if (emailItem.type.equals("radio")) {
                    return RADIO_GROUP;
                } else if (emailItem.type.equals("checkbox")) {
                    return CHECKBOX;
                }
                return UNKNOWN;
            }
        }

        /**
         * Separators and unknown types both use SeparateViewHolder, but unknown rows get an empty
         * View instead of the separator layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case HEADER:
                    return new HeaderViewHolder(inf.inflate(R.layout.list_item_email_header, parent, false));
                case RADIO_GROUP:
                    return new RadioViewHolder(inf.inflate(R.layout.list_item_email_radio, parent, false));
                case CHECKBOX:
                    return new CheckboxViewHolder(inf.inflate(R.layout.list_item_email_checkbox, parent, false));
                case SEPARATOR:
                    return new SeparateViewHolder(inf.inflate(R.layout.material_menu_item_separator, parent, false));
                default:
                    return new SeparateViewHolder(new View(parent.getContext()));
            }
        }
    }

    /**
     * Stores the server's frequency and redraws every row, which updates each header label and the
     * digest button's enabled state.
     */
    private class GetEmailSettingDigestFrequencyRequestListener implements RequestListener<GetEmailSettingDigestFrequencyResponse> {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            AlertUtils.logAndShowAlert("Something went wrong setting email digest frequency email. Please try again", spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(GetEmailSettingDigestFrequencyResponse getEmailSettingDigestFrequencyResponse) {
            mDigestFrequency = getEmailSettingDigestFrequencyResponse.digestFrequency;
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Success needs no action because setDigestFrequency has already applied the value locally.
     */
    private class SetEmailSettingDigestFrequencyRequestListener implements RequestListener<ResultResponse> {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            AlertUtils.logAndShowAlert("Something went wrong setting email digest frequency email. Please try again", spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(ResultResponse resultResponse) {

        }
    }

    /**
     * Sends only the frequency; the EmailItem values go separately through sendSettings.
     */
    void sendDigestFrequencyRequest(DigestFrequency digestFrequency) {
        SetEmailSettingDigestFrequencyRequest req = new SetEmailSettingDigestFrequencyRequest(digestFrequency);

        getSpiceManager().execute(req, req.createCacheKey(), -1L, new SetEmailSettingDigestFrequencyRequestListener());

    }

    /**
     * Posts the whole current list of EmailItem values, skipping headers and separators, rather
     * than only the changed item.
     */
    private void sendSettings() {
        List<EmailItem> items = new ArrayList<>();

        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            Object item = mAdapter.getItem(i);
            if (item instanceof EmailItem) {
                items.add((EmailItem) item);
            }
        }

        Request req = new EmailSettingsRequest(items);
        getSpiceManager().execute(req, req.createCacheKey(), -1L, new PostEmailSettingsListener());
    }

    /**
     * A successful post changes nothing on screen because the rows already show the values the
     * user set.
     */
    private class PostEmailSettingsListener implements RequestListener<EmailSettingsResponse> {
        @Override
        public void onRequestFailure(SpiceException e) {
            AlertUtils.logAndShowAlert("Something went wrong updating email. Please try again", e, getContext());
        }

        @Override
        public void onRequestSuccess(EmailSettingsResponse response) {

        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView headerText;
        @BindView(R.id.digest_text)
        TextView digestText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            UiUtils.hideDivider(itemView);
        }
    }

    static class RadioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleText;
        @BindView(R.id.radio_group)
        RadioGroup radioGroup;


        public RadioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView titleText;
        @BindView(androidx.appcompat.R.id.checkbox)
        Switch checkBox;


        public CheckboxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no bound fields, used for separators and for rows of unknown type.
     */
    static class SeparateViewHolder extends RecyclerView.ViewHolder {

        public SeparateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
