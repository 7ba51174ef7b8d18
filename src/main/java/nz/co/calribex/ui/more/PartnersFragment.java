/*
 * Shows a list of partner banners and opens a partner's link when a row is clicked. After
 * injection in onAttach, onViewCreated turns each banner from the widgets service into its
 * newsfeed filler and gives that list to an inner Adapter. The fragment keeps the same list, so
 * onItemClick can find the clicked partner by position. Each row shows the filler text, set
 * through TextUtils with this fragment passed as the UrlService, and the logo loaded by
 * ImageLoader.
 */
package nz.co.calribex.ui.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.model.FillerInfo;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Function;
import nz.co.calribex.util.TextUtils;
import nz.co.calribex.util.UrlUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.OnRecyclerViewItemClickListener;

@ScreenName("Partner List Screen")
public class PartnersFragment extends RecyclerViewFragment implements OnRecyclerViewItemClickListener, TitleProvider, UrlService {

    @Inject
    WidgetsService mWidgetsService;
    /**
     * Set in onViewCreated and null before then; the adapter gets this same list, so adapter
     * positions match click positions.
     */
    private List<FillerInfo.Filler> mPartners;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so the injected fields are set before the base
        // class's attach logic runs.
        AndroidSupportInjection.inject(this);

        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each FillerInfo maps to its placement.bannerNewsfeed, one entry per banner; for example,
        // three banners give three rows.
        mPartners = CollectionUtils.transform(mWidgetsService.getPartnerBanners(), new Function<FillerInfo, FillerInfo.Filler>() {
            @Override
            public FillerInfo.Filler apply(FillerInfo input) {
                return input.placement.bannerNewsfeed;
            }
        });

        final Adapter adapter = new Adapter(mPartners);
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        final FillerInfo.Filler partner = mPartners.get(position);

        // A partner with no logo link is not clickable, so a click on its row does nothing.
        if (partner.logoLink != null) {
            // The tracking URL is looked up from the partner's link infos using the logo link, and
            // both are passed to openUrl.
            final String trackingUrl = UrlUtils.lookupTrackingUrl(partner.logoLink, partner.linkInfos);
            openUrl(partner.logoLink, trackingUrl);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_partners);
    }

    @Override
    public void openUrl(String url, String trackingUrl) {
        UrlUtils.openUrl(url, trackingUrl, getActivity(), null, mNavigator, null);
    }

    @Override
    public boolean showDivider() {
        return true;
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<FillerInfo.Filler> mPartners;

        public Adapter(List<FillerInfo.Filler> partners) {
            mPartners = partners;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent gives the row its layout params, and attachToRoot is false because
            // RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(getActivity())
                    .inflate(R.layout.list_item_partner, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final FillerInfo.Filler filler = mPartners.get(position);

            TextUtils.setText(filler.text, holder.textField, PartnersFragment.this, filler.linkInfos);
            // UrlUtils.getUrl resolves the logo's URL, and the shared ImageLoader instance loads
            // it into the row image in the background.
            ImageLoader.getInstance().displayImage(UrlUtils.getUrl(filler.getLogo()), holder.image);
        }

        @Override
        public int getItemCount() {
            return mPartners.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_partner_image)
        ImageView image;

        @BindView(R.id.list_item_partner_text_field)
        TextView textField;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills image and textField once for each holder, so
            // onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
