/*
 * Link span whose click goes to UrlService.openUrl with the link and a tracking URL instead of
 * URLSpan's default handling. It draws links without an underline, in the theme's colorAccent
 * resolved through the stored Context.
 */
package nz.co.calribex.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import nz.co.calribex.R;
import nz.co.calribex.ui.message.UrlService;

public class CustomURLSpan extends URLSpan {

	private final UrlService mUrlService;
	private final Context mContext;
	private final String mTrackingUrl;

	public CustomURLSpan(String url, UrlService urlService, Context context, String trackingUrl) {
		super(url);
		mUrlService = urlService;
		mContext = context;
		mTrackingUrl = trackingUrl;
	}

	@Override
	public void onClick(View widget) {
		mUrlService.openUrl(getURL(), mTrackingUrl);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
		ds.setColor(UiUtils.getColor(mContext, R.attr.colorAccent));
	}

}
