/*
 * Builds the relative path for a mention search whose reply is parsed as a SearchResponse. The
 * limit comes first and the query is percent-encoded last.
 */
package nz.co.calribex.services.search;

import android.net.Uri;

import nz.co.calribex.services.Request;

public class MentionSearchRequest extends Request<SearchResponse> {
    private int mLimit;
    String mQuery;

    public MentionSearchRequest(String query, int limit) {
        super(SearchResponse.class);
        mLimit = limit;
        mQuery = query;
    }

    @Override
    public String getApiPath() {
        String url = "/api/search/mention?limit=" + mLimit;
        // With query "a b" and limit 5, the path is /api/search/mention?limit=5&query=a%20b.
        url += "&query=" + Uri.encode(mQuery);
        return url;
    }
}
