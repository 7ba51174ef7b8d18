/*
 * Supplies a mention text view with its colour, its dropdown rows and its search results. Searches
 * run through RoboSpice, and their users and organisations become mention tokens. Rows reuse
 * SearchRecyclerAdapter's item views and binders. getTokens blocks its caller until a listener
 * callback fires, and the response is handed over in the shared mMentionSearchResponse field. Each
 * row view must be built by createDropDownItemView before bindDropDownView reads its ViewHolder
 * tag.
 */
package nz.co.calribex.view.mention;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import nz.co.calribex.R;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.User;
import nz.co.calribex.services.search.MentionSearchRequest;
import nz.co.calribex.services.search.SearchResponse;
import nz.co.calribex.ui.search.SearchRecyclerAdapter;

public class MentionDelegateImpl implements MentionTextViewImpl.Delegate {
    private SearchRecyclerAdapter mAdapter;
    private final Context mContext;
    private final SpiceManager mSpiceManager;
    /**
     * Written by the request listener and read by getTokens once the latch opens; set to null by a
     * failed search.
     */
    private SearchResponse mMentionSearchResponse;

    public MentionDelegateImpl(Context context, SpiceManager spiceManager) {
        mContext = context;
        mSpiceManager = spiceManager;
        mAdapter = new SearchRecyclerAdapter(context);
    }

    @Override
    public int getSpanTextColor() {
        return ContextCompat.getColor(mContext, R.color.blue);
    }

    @Override
    public View createDropDownItemView(ViewGroup parent) {
        final View v = mAdapter.newItemView(parent);
        // bindDropDownView reads this holder back from the tag, so every dropdown view must be
        // built here.
        v.setTag(new SearchRecyclerAdapter.ViewHolder(v));
        return v;
    }

    @Override
    public void bindDropDownView(View view, MentionToken mention) {
        // Only user and organisation tokens get bound; a token of any other type leaves the view
        // as it was.
        if (mention instanceof UserMentionToken) {
            final User user = ((UserMentionToken) mention).getUser();
            final SearchRecyclerAdapter.ViewHolder holder = (SearchRecyclerAdapter.ViewHolder) view.getTag();
            mAdapter.bindNeighbour(user, holder, true);
        } else if (mention instanceof BusinessMentionToken) {
            final Organisation business = ((BusinessMentionToken) mention).getBusiness();
            final SearchRecyclerAdapter.ViewHolder holder = (SearchRecyclerAdapter.ViewHolder) view.getTag();
            // The organisation's type picks the binding: businesses and publications get their
            // own, and every other type gets the generic organisation one.
            if (business.type == Organisation.Type.BUSINESS) {
                mAdapter.bindBusiness(business, holder);
            } else if (business.type == Organisation.Type.PUBLICATION) {
                mAdapter.bindPublication(business, holder);
            } else {
                mAdapter.bindOrganisation(business, holder);
            }
        }
    }

    @Override
    public MentionToken[] getTokens(String query) {
        // A count of one, so whichever listener callback runs first releases the await below.
        final CountDownLatch latch = new CountDownLatch(1);
        final MentionSearchRequest request = new MentionSearchRequest(query, 10);
        mSpiceManager.execute(request, request.createCacheKey(), -1L, new RequestListener<SearchResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                mMentionSearchResponse = null;
                latch.countDown();
            }

            @Override
            public void onRequestSuccess(SearchResponse response) {
                mMentionSearchResponse = response;
                latch.countDown();
            }
        });

        try {
            // Blocks the calling thread until the search succeeds or fails, so this must not run
            // on the thread that delivers the listener callbacks.
            latch.await();
        } catch (InterruptedException e) {
        }
        // Stays null after a failed search, which the caller sees as no results.
        MentionToken[] mentionTokens = null;
        if (mMentionSearchResponse != null) {
            final List<MentionToken> tokens = new ArrayList<>();
            // Users are added before organisations, so 2 users and 1 organisation give users at
            // positions 0 and 1 and the organisation at 2.
            for (User user : mMentionSearchResponse.users) {
                tokens.add(new UserMentionToken(user));
            }
            for (Organisation organisation : mMentionSearchResponse.organisations) {
                tokens.add(new BusinessMentionToken(organisation));
            }
            mentionTokens = tokens.toArray(new MentionToken[tokens.size()]);

        }
        return mentionTokens;
    }
}
