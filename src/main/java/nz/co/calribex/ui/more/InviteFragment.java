/*
 * Invite screen built entirely in code as an ActionView with five fixed invitation options. When
 * the logged-in dashboard has static links, a sixth item is added for the first one. Taps are
 * routed by each item's icon resource id, so the icon also serves as the item's identity. The text
 * item opens a messaging app, the flyers and link items open web view screens, email and letters
 * navigate to other screens, and the star item opens the first static link's URL.
 */
package nz.co.calribex.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.calribex.R;
import nz.co.calribex.model.StaticLink;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UrlUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.ActionView;

@ScreenName("Invite List Screen")
public class InviteFragment extends ChildFragment implements TitleProvider {

  @Override
  protected View inflateLayout(final LayoutInflater inflater, final ViewGroup container) {
    ActionView actionView = new ActionView(getActivity());
    actionView.setBackgroundColor(getResources().getColor(android.R.color.white));
    actionView.setClickable(true);
    actionView.addActionItem(getString(R.string.as_text),
                             getString(R.string.as_text_sub),
                             R.drawable.ic_g_mobile);
    actionView.addActionItem(getString(R.string.as_email),
                             getString(R.string.as_email_sub),
                             R.drawable.ic_g_email);
    actionView.addActionItem(getString(R.string.as_letter),
                             getString(R.string.as_letter_sub),
                             R.drawable.ic_g_letters);
    actionView.addActionItem(getString(R.string.as_flyers),
                             getString(R.string.as_flyers_sub),
                             R.drawable.ic_g_flyers);
    actionView.addActionItem(getString(R.string.as_link),
                             getString(R.string.as_link_sub),
                             R.drawable.ic_g_link);
    // Only the first static link is shown; a null dashboard and an empty list both leave the item
    // out.
    if (LoginInfo.getDashboard() != null && !CollectionUtils.isEmpty(LoginInfo.getDashboard().staticLinks)) {
      StaticLink staticLink = LoginInfo.getDashboard().staticLinks.get(0);
      actionView.addActionItem(staticLink.title, staticLink.subHeading, R.drawable.ic_g_star);
    }

    actionView.setOnActionItemClickListener(new ActionView.OnActionItemClickedListener() {
      @Override
      public void onItemClicked(final ActionView.ActionItem actionItem) {
        // Dispatch is by drawable id, so two items with the same icon would trigger the same case;
        // a new item needs its own icon and a matching case.
        switch (actionItem.getIconResourceId()) {
          case R.drawable.ic_g_mobile:
            openSMSIntent();
            break;
          case R.drawable.ic_g_flyers:
            // The flyer screen gets its URL through newBundle, with the path "/invitation-flyers"
            // resolved by UrlUtils.getUrl.
            mNavigator.navigate(ViewType.FLYER_WEB_VIEW,
                                FlyerWebViewFragment.newBundle(UrlUtils.getUrl("/invitation-flyers")));
            break;
          case R.drawable.ic_g_link:
            mNavigator.navigate(ViewType.INVITE_LINK_WEB_VIEW,
                                InviteLinkWebViewFragment.newBundle(UrlUtils.getUrl("/invite/link")));
            break;
          case R.drawable.ic_g_email:
            mNavigator.navigate(ViewType.SIGNUP_EMAIL_INVITE);
            break;
          case R.drawable.ic_g_letters:
            // The letters option leads to the map screen rather than a web page.
            mNavigator.navigate(ViewType.MAP);
            break;
          case R.drawable.ic_g_star:
            // Reads the dashboard again at click time instead of using the staticLink captured
            // when the item was added.
            UrlUtils.openUrl(UrlUtils.getUrl(LoginInfo.getDashboard().staticLinks.get(0).url),
                             null, getActivity(), null, mNavigator, null);
            break;
        }
      }
    });
    return actionView;
  }

  public void openSMSIntent() {
    // "sms:" with no number opens a messaging app without a recipient, and the "sms_body" extra
    // pre-fills the invite text.
    final Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
    sendIntent.putExtra("sms_body", getString(R.string.invite_text_message));
    startActivity(sendIntent);
  }

  @Override
  public String getTitle() {
    return getString(R.string.menu_invite);
  }
}
