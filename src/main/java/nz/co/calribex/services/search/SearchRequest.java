/*
 * Builds the relative path for a paged search across all content, answered as a SearchResponse.
 * The constructor stores the filters and getApiPath joins them into the query string in a fixed
 * order.
 */
package nz.co.calribex.services.search;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.calribex.services.Request;

public class SearchRequest extends Request<SearchResponse> {
    private Date mMinMessageDate;
    private Date mMaxMessageDate;
    private String mQuery;
    private int mPage;
    private int mLimit;

    public SearchRequest(Date minMessageDate, Date maxMessageDate, String query, int page, int limit) {
        super(SearchResponse.class);
        mMinMessageDate = minMessageDate;
        mMaxMessageDate = maxMessageDate;
        mQuery = query;
        mPage = page;
        mLimit = limit;
    }


    @Override
    public String getApiPath() {
        // A new formatter on each call prints only the calendar day in the device's default time
        // zone, so the time of day is dropped.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String url = "/api/search/all?minMessageDate=" + dateFormat.format(mMinMessageDate);
        // The minimum date is always written, and the maximum is left out when it is null. Page 2
        // with limit 20 ends the path with &page=2&limit=20.
        if (mMaxMessageDate != null) url += "&maxMessageDate=" + dateFormat.format(mMaxMessageDate);
        url += "&query=" + Uri.encode(mQuery);
        url += "&page=" + mPage;
        url += "&limit=" + mLimit;
        return url;
    }
}
