/*
 * Lists the app's navigable screens as enum entries, each pairing a Fragment class with the URL
 * path patterns (DeepLink) that lead to it and with navigation settings: animation style, whether
 * it is a root, whether it is single-top, and an access level. A DeepLink holds a pattern whose
 * {name} placeholders are read back through the matched link (it) in an optional lambda that
 * builds the screen's Bundle; a link without a lambda builds none. Arguments an entry leaves out
 * take the constructor defaults. Each entry's Kotlin class is turned once into a Java Class stored
 * as fragmentClass.
 */
package nz.co.calribex.ui.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import nz.co.calribex.ui.account.AccountSettingsFragment
import nz.co.calribex.ui.account.EmailSettingsFragment
import nz.co.calribex.ui.account.NearbyNeighbourhoodsSettingsFragment
import nz.co.calribex.ui.account.PinsSettingsFragment
import nz.co.calribex.ui.account.ProfileSettingsFragment
import nz.co.calribex.ui.account.PushNotificationSettingsFragment
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.business.BusinessListFragment
import nz.co.calribex.ui.business.BusinessMenuFragment
import nz.co.calribex.ui.categories.CategoryMessageFragment
import nz.co.calribex.ui.event.EventDetailFragment
import nz.co.calribex.ui.event.EventListFragment
import nz.co.calribex.ui.event.NewEventFragment
import nz.co.calribex.ui.event.NewEventHostsFragment
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment
import nz.co.calribex.ui.event.NewEventNeighboursFragment
import nz.co.calribex.ui.group.GroupDetailFragment
import nz.co.calribex.ui.group.GroupDetailPrivateFragment
import nz.co.calribex.ui.group.GroupListFragment
import nz.co.calribex.ui.group.GroupMemberFragment
import nz.co.calribex.ui.group.NewGroupFragment
import nz.co.calribex.ui.home.HomeListFragment
import nz.co.calribex.ui.home.MainFragment
import nz.co.calribex.ui.home.UnverifiedHomeListFragment
import nz.co.calribex.ui.inbox.InboxDetailFragment
import nz.co.calribex.ui.inbox.InboxListFragment
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment
import nz.co.calribex.ui.leads.LeadsForumFragment
import nz.co.calribex.ui.market.MarketMessageFragment
import nz.co.calribex.ui.message.MessageDetailFragment
import nz.co.calribex.ui.message.MessageEditHistoryFragment
import nz.co.calribex.ui.more.ChangeAddressWebViewFragment
import nz.co.calribex.ui.more.DevModeFragment
import nz.co.calribex.ui.more.FlyerWebViewFragment
import nz.co.calribex.ui.more.HelpMenuFragment
import nz.co.calribex.ui.more.InviteFragment
import nz.co.calribex.ui.more.InviteLinkWebViewFragment
import nz.co.calribex.ui.more.LeadsMenuFragment
import nz.co.calribex.ui.more.MoreMenuFragment
import nz.co.calribex.ui.more.PartnersFragment
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment
import nz.co.calribex.ui.more.SettingsFragment
import nz.co.calribex.ui.more.WebViewFragment
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment
import nz.co.calribex.ui.multiple_accounts.OrganisationOnlyUserNotificationsFragment
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment
import nz.co.calribex.ui.neighbour.MapFragment
import nz.co.calribex.ui.neighbour.NeighbourListFragment
import nz.co.calribex.ui.notification.NotificationListFragment
import nz.co.calribex.ui.organisation.OrganisationDetailFragment
import nz.co.calribex.ui.organisation.OrganisationListFragment
import nz.co.calribex.ui.post.NewPostAlertFragment
import nz.co.calribex.ui.post.NewPostCategoryFragment
import nz.co.calribex.ui.post.NewPostFragment
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment
import nz.co.calribex.ui.post.NewPostNeighboursFragment
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment
import nz.co.calribex.ui.profile.ProfileFragment
import nz.co.calribex.ui.profile.UserDetailFragment
import nz.co.calribex.ui.profile.UserMessageFragment
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment
import nz.co.calribex.ui.public_post.PublicPostMessageFragment
import nz.co.calribex.ui.publication.PublicationDetailFragment
import nz.co.calribex.ui.publication.PublicationListFragment
import nz.co.calribex.ui.search.SearchListFragment
import nz.co.calribex.ui.signin.EntryFragment
import nz.co.calribex.ui.signin.LoginFragment
import nz.co.calribex.ui.signin.SignInSplashScreenFragment
import nz.co.calribex.ui.signup.SignUpAddressFragment
import nz.co.calribex.ui.signup.SignUpAddressInviteCodeFragment
import nz.co.calribex.ui.signup.SignUpAddressMethodFragment
import nz.co.calribex.ui.signup.SignUpCreateProfileFragment
import nz.co.calribex.ui.signup.SignUpCreateUserFragment
import nz.co.calribex.ui.signup.SignUpEmailInviteFragment
import nz.co.calribex.ui.signup.SignUpEmailPasswordEmailOnlyFragment
import nz.co.calribex.ui.signup.SignUpEmailPasswordFragment
import nz.co.calribex.ui.signup.SignUpInviteCodeFragment
import nz.co.calribex.ui.signup.SignUpPublicCalribexSplashFragment
import nz.co.calribex.ui.signup.SignUpTemporaryVerificationFragment
import nz.co.calribex.ui.signup.SignUpVerificationConfirmFragment
import nz.co.calribex.ui.signup.SignUpVerificationDLFragment
import nz.co.calribex.ui.signup.SignUpVerificationElectronicHelpFragment
import nz.co.calribex.ui.signup.SignUpVerificationLetterFragment
import nz.co.calribex.ui.signup.SignUpVerificationOptionsSplashFragment
import nz.co.calribex.ui.signup.SignUpVerifyAddressSplashFragment
import nz.co.calribex.ui.unverified.UnverifiedAddressFragment
import nz.co.calribex.ui.unverified.UnverifiedHomeNeighbourhoodUnknownFragment
import nz.co.calribex.ui.unverified.UnverifiedInboxFragment
import nz.co.calribex.ui.unverified.UnverifiedMeFragment
import nz.co.calribex.ui.unverified.UnverifiedNotificationsFragment
import nz.co.calribex.util.DeepLink
import nz.co.calribex.view.FullScreenImagePagerFragment

/**
 * fragmentKClass has no val, so it is only read once to set fragmentClass below, while the other
 * parameters become public properties. Omitted arguments default to AnimationType.DEFAULT, isRoot
 * true, isSingleTop false and AccessLevel.VERIFIED, so an entry written with just a class and an
 * empty array, such as INVITE, is a root, not single-top, and VERIFIED.
 */
enum class ViewType(
    fragmentKClass: KClass<out Fragment>,
    val deepLinks: Array<DeepLink>,
    val animationType: AnimationType = AnimationType.DEFAULT,
    val isRoot: Boolean = true,
    val isSingleTop: Boolean = false,
    val accessLevel: AccessLevel = AccessLevel.VERIFIED,
) {

    /**
     * An empty deepLinks array gives the entry no URL pattern in this table; ENTRY is single-top,
     * uses AnimationType.NONE and is open at ANONYMOUS level.
     */
    ENTRY(EntryFragment::class, arrayOf(), animationType = AnimationType.NONE, isSingleTop = true, accessLevel = AccessLevel.ANONYMOUS),

    /**
     * A DeepLink without a lambda supplies no Bundle builder, so nothing from /login is carried
     * into the screen.
     */
    SIGN_IN(LoginFragment::class, arrayOf(
        DeepLink("/login")
    ), accessLevel = AccessLevel.ANONYMOUS),

    /**
     * Single-top with no animation like ENTRY, but at UNVERIFIED rather than ANONYMOUS level.
     */
    SIGN_IN_SPLASH_SCREEN(SignInSplashScreenFragment::class, arrayOf(), animationType = AnimationType.NONE, isSingleTop = true, accessLevel = AccessLevel.UNVERIFIED),

    /**
     * None of the sign-up entries has a link pattern; the first four are ANONYMOUS and every one
     * from SIGNUP_VERIFY_ADDRESS_SPLASH down to SIGNUP_VERIFICATION_CONFIRM is UNVERIFIED.
     */
    SIGNUP_INVITE_CODE(SignUpInviteCodeFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),
    SIGNUP_ADDRESS_INVITE_CODE(SignUpAddressInviteCodeFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),
    SIGNUP_EMAIL_PASSWORD(SignUpEmailPasswordFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),
    SIGNUP_EMAIL_PASSWORD_UNVERIFIED(SignUpEmailPasswordEmailOnlyFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),
    SIGNUP_VERIFY_ADDRESS_SPLASH(SignUpVerifyAddressSplashFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_ADDRESS_METHOD(SignUpAddressMethodFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_PUBLIC_CALRIBEX_SPLASH(SignUpPublicCalribexSplashFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFY_ADDRESS(SignUpAddressFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_CREATE_USER(SignUpCreateUserFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    /**
     * Reuses SignUpCreateUserFragment, so fragmentClass alone cannot tell SIGNUP_CREATE_USER and
     * SIGNUP_EDIT_USER apart; a lookup from class back to entry would find two candidates.
     */
    SIGNUP_EDIT_USER(SignUpCreateUserFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_CREATE_PROFILE(SignUpCreateProfileFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_EMAIL_INVITE(SignUpEmailInviteFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFICATION_OPTIONS_SPLASH(SignUpVerificationOptionsSplashFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFICATION_DL(SignUpVerificationDLFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    /**
     * isRoot = true restates the default; what sets this entry apart from its neighbours is
     * SLIDE_VERTICAL animation.
     */
    SIGNUP_VERIFICATION_DL_HELP(SignUpVerificationElectronicHelpFragment::class, arrayOf(), animationType = AnimationType.SLIDE_VERTICAL, isRoot = true, accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFICATION_LETTER(SignUpVerificationLetterFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFICATION_TEMPORARY(SignUpTemporaryVerificationFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    SIGNUP_VERIFICATION_CONFIRM(SignUpVerificationConfirmFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),

    /**
     * Five patterns lead to MainFragment. The first three build no Bundle; /inbox and
     * /notification/view-all each build one holding an int under TAB, 1 and 4 respectively, so the
     * same screen opens with different Bundle contents depending on which path matched.
     */
    HOME(
        MainFragment::class,
        arrayOf(
            DeepLink("/neighbourhood"),
            DeepLink("/neighbourhood-nearby"),
            DeepLink("/"),
            DeepLink("/inbox") { Bundle().apply { putInt("TAB", 1) } },
            DeepLink("/notification/view-all") { Bundle().apply { putInt("TAB", 4) } }
        ),
        animationType = AnimationType.NONE,
        isSingleTop = true,
        accessLevel = AccessLevel.UNVERIFIED
    ),
    /**
     * Not a root, like the other entries that also use NONE animation, such as PROFILE, INBOX_LIST
     * and MORE_MENU.
     */
    HOME_LIST(HomeListFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),

    /**
     * All three URL shapes fill the same post id key, each from a different placeholder. Example:
     * /message/view/42 gives key.selected.post.id = 42, and /e/message/view/7/42/abc also gives
     * 42, since only the message segment is copied and user and token are left out of the Bundle.
     */
    POST_DETAIL(MessageDetailFragment::class,
        arrayOf(
            // Single post
            DeepLink("/message/view/{id}") {
                // These literal key strings have to agree with whatever reads the Bundle on the
                // fragment side.
                Bundle().apply {
                    putInt("key.selected.post.id", it.getPathInteger("id"))
                    // getParamInt is read through ?.let, so key.reply.id is written only when it
                    // returns non-null; without reply_id the Bundle holds just the post id.
                    it.getParamInt("reply_id")?.let { replyId ->
                        putInt("key.reply.id", replyId)
                    }
                }
            },

            DeepLink("/e/message/view/{user}/{message}/{token}") {
                Bundle().apply {
                    putInt("key.selected.post.id", it.getPathInteger("message"))
                }
            },

            DeepLink("/public/{region}/{neighbourhood}/message/{message}"){
                // Shares its leading segments with PUBLIC_POST's /public/{region}/{neighbourhood};
                // the extra /message/{message} segments set it apart, and only message reaches the
                // Bundle.
                Bundle().apply {
                    putInt("key.selected.post.id", it.getPathInteger("message"))
                }
            }
        ),

        accessLevel = AccessLevel.UNVERIFIED
    ),
    /**
     * The post-authoring entries from here to POST_ALERT all take the defaults: root, not
     * single-top, DEFAULT animation, VERIFIED access, and no link pattern.
     */
    POST_EDIT_HISTORY(MessageEditHistoryFragment::class, arrayOf()),
    POST_NEIGHBOURHOOD(NewPostNeighbourhoodsFragment::class, arrayOf()),
    POST_CATEGORY(NewPostCategoryFragment::class, arrayOf()),
    POST_RECOMMENDATION_CATEGORY(NewPostRecommendationCategoryFragment::class, arrayOf()),
    POST_LEADS_CATEGORY(NewPostLeadsCategoryFragment::class, arrayOf()),
    POST_MESSAGE(NewPostFragment::class, arrayOf()),
    POST_ALERT(NewPostAlertFragment::class, arrayOf()),

    /**
     * Not a root and no animation; access stays VERIFIED by default.
     */
    PROFILE(ProfileFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false),
    USER_PROFILE(
        UserDetailFragment::class, arrayOf(
            DeepLink("/account/profile/{user}") {
                // The Bundle comes from UserDetailFragment.newBundle given the user placeholder as
                // an int, so the key names are chosen inside that fragment rather than here.
                UserDetailFragment.newBundle(it.getPathInteger("user"))
            }
        )
    ),
    /**
     * Same fragment class as USER_PROFILE; in this table the two differ only by name and by this
     * entry having no link.
     */
    OWNER_PROFILE(UserDetailFragment::class, arrayOf()),
    USER_MESSAGE(UserMessageFragment::class, arrayOf()),

    INBOX_LIST(InboxListFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false),
    /**
     * Both patterns write under InboxDetailFragment.KEY_SELECTED_POST_ID, from id in
     * /inbox/message/{id} or from the message segment of the /e/message/p/view form, which differs
     * from POST_DETAIL's /e/message/view form by the extra p segment.
     */
    INBOX_DETAIL(
        InboxDetailFragment::class,
        arrayOf(DeepLink("/inbox/message/{id}") { Bundle().apply {
            putInt(InboxDetailFragment.KEY_SELECTED_POST_ID, it.getPathInteger("id")) }
        },

            DeepLink("/e/message/p/view/{user}/{message}/{token}") {
                Bundle().apply {
                    putInt(InboxDetailFragment.KEY_SELECTED_POST_ID, it.getPathInteger("message"))
                }
            }
        )
    ),
    /**
     * Shows NewPostNeighboursFragment, a class from the post package, under an inbox entry name.
     */
    INBOX_SELECT_RECIPIENT(NewPostNeighboursFragment::class, arrayOf()),

    /**
     * /neighbours opens the list without building a Bundle.
     */
    NEIGHBOUR_LIST(NeighbourListFragment::class, arrayOf(
        DeepLink("/neighbours")
    )),
    MAP(MapFragment::class, arrayOf()),

    /**
     * Both patterns copy slug as a string under key.selected.category.slug, so /category/food and
     * /category/food/nearby yield the same Bundle. The nearby pattern is also listed under
     * ORGANISATION_LIST; values() returns entries in declaration order, so a scan that stops at
     * its first match reaches this entry first.
     */
    CATEGORY_DETAIL(
        CategoryMessageFragment::class,
        arrayOf(
            DeepLink("/category/{slug}") {
                Bundle().apply { putString("key.selected.category.slug", it.getPathString("slug")) } },
            DeepLink("/category/{slug}/nearby") {
                Bundle().apply { putString("key.selected.category.slug", it.getPathString("slug")) } }
        )
    ),
    /**
     * Reachable at UNVERIFIED level but has no link pattern.
     */
    MARKET(MarketMessageFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),

    /**
     * Neither pattern builds a Bundle, so when /category/{slug}/nearby leads here the slug is not
     * passed on.
     */
    ORGANISATION_LIST(
        OrganisationListFragment::class,
        arrayOf(
            DeepLink("/organisation/list"),
            DeepLink("/category/{slug}/nearby")
        ),
        accessLevel = AccessLevel.UNVERIFIED
    ),
    /**
     * The slug string goes to OrganisationDetailFragment.newBundle, which decides the key names.
     */
    ORGANISATION_DETAIL(
        OrganisationDetailFragment::class,
        arrayOf(
            DeepLink("/organisation/{slug}") { OrganisationDetailFragment.newBundle(it.getPathString("slug")) }
        ),
        accessLevel = AccessLevel.UNVERIFIED
    ),

    /**
     * /event/list builds no Bundle, while /event/list/past passes 1 to
     * EventListFragment.newBundle; the two paths differ only in that argument.
     */
    EVENT_LIST(
        EventListFragment::class,
        arrayOf(
            DeepLink("/event/list"),
            DeepLink("/event/list/past") { EventListFragment.newBundle(1) }
        )
    ),
    /**
     * /event/add opens the new-event screen without a Bundle.
     */
    EVENT_ADD(NewEventFragment::class, arrayOf(
        DeepLink("/event/add")
    )),
    EVENT_DETAIL(
        EventDetailFragment::class, arrayOf(
            DeepLink("/event/{slug}") { EventDetailFragment.newBundle(it.getPathString("slug")) }
        )
    ),
    /**
     * The three picker entries use every default and have no links.
     */
    EVENT_PICK_HOST(NewEventHostsFragment::class, arrayOf()),
    EVENT_PICK_NEIGHBOURHOODS(NewEventNeighbourhoodsFragment::class, arrayOf()),
    EVENT_PICK_NEIGHBOURS(NewEventNeighboursFragment::class, arrayOf()),

    SETTINGS(SettingsFragment::class, arrayOf()),
    SETTINGS_EMAIL(EmailSettingsFragment::class, arrayOf(
        DeepLink("/account/settings/email")
    )),
    SETTINGS_ACCOUNT(AccountSettingsFragment::class, arrayOf(
        DeepLink("/account/settings/account")
    )),
    SETTINGS_PROFILE(ProfileSettingsFragment::class, arrayOf(
        DeepLink("/account/settings/profile")
    )),
    /**
     * Neither pattern has a Bundle builder, so the pin segment of /account/set-pin/{pin} is not
     * copied into a Bundle by this entry.
     */
    SETTINGS_PINS(PinsSettingsFragment::class, arrayOf(
        DeepLink("/account/settings/pins"),
        DeepLink("/account/set-pin/{pin}")
    )),
    /**
     * No link pattern leads to push notification settings, unlike the email, account, profile and
     * pins settings entries.
     */
    SETTINGS_PUSH_NOTIFICATIONS(PushNotificationSettingsFragment::class, arrayOf()),
    SETTINGS_NEARBY_NEIGHBOURHOODS(NearbyNeighbourhoodsSettingsFragment::class, arrayOf(
        DeepLink("/account/settings/nearby-neighbourhoods")
    )),
    /**
     * Shows the same SettingsFragment as SETTINGS, so these two entries also share fragmentClass.
     */
    SETTINGS_LIST(SettingsFragment::class, arrayOf()),

    /**
     * Three paths open the same list with no Bundle, so nothing in this entry tells browse,
     * my-groups and invitations apart.
     */
    GROUP_LIST(
        GroupListFragment::class,
        arrayOf(
            DeepLink("/group/browse"),
            DeepLink("/group/my-groups"),
            DeepLink("/group/invitations")
        )
    ),
    GROUP_ADD(NewGroupFragment::class, arrayOf(
        DeepLink("/group/add")
    )),
    /**
     * /group/{slug} and /following/group/{slug} produce the same Bundle through
     * GroupDetailFragment.newBundle.
     */
    GROUP_MESSAGE(
        GroupDetailFragment::class, arrayOf(
            DeepLink("/group/{slug}") { GroupDetailFragment.newBundle(it.getPathString("slug")) },
            DeepLink("/following/group/{slug}") { GroupDetailFragment.newBundle(it.getPathString("slug")) }
        )
    ),
    /**
     * Member and private group screens have no links and keep the VERIFIED default.
     */
    GROUP_MEMBERS(GroupMemberFragment::class, arrayOf()),
    GROUP_PRIVATE(GroupDetailPrivateFragment::class, arrayOf()),

    SEARCH_LIST(SearchListFragment::class, arrayOf()),
    /**
     * Both business list paths build no Bundle and are open at UNVERIFIED level.
     */
    BUSINESS_LIST(BusinessListFragment::class,
        arrayOf(DeepLink("/business"), DeepLink("/business/nearby")),
        accessLevel = AccessLevel.UNVERIFIED
    ),
    /**
     * The literal path /business/nearby has the same shape as /business/{slug}, so which entry
     * receives it depends on how the patterns are matched and in what order the entries are
     * scanned.
     */
    BUSINESS_DETAIL(
        BusinessDetailFragment::class, arrayOf(
            DeepLink("/business/{slug}") { BusinessDetailFragment.newBundle(it.getPathString("slug")) }
        ),
        accessLevel = AccessLevel.UNVERIFIED
    ),
    /**
     * Passes both the slug and it.getPath() to newBundle; VERIFIED is written out here though it
     * is the default.
     */
    PREMIUM_BUSINESS_THANKS(
        PremiumThanksWebViewFragment::class,
        deepLinks = arrayOf(
            DeepLink("/business-apply/{slug}/thanks") { PremiumThanksWebViewFragment.newBundle(it.getPathString("slug"), it.getPath()) }
        ),
        accessLevel = AccessLevel.VERIFIED
    ),

    /**
     * One plain link, no Bundle, UNVERIFIED access.
     */
    PUBLICATION_LIST(PublicationListFragment::class,
        arrayOf(DeepLink("/publication/list")),
        accessLevel = AccessLevel.UNVERIFIED,
    ),
    PUBLICATION_DETAIL(
        PublicationDetailFragment::class, arrayOf(
            DeepLink("/publication/{slug}") { PublicationDetailFragment.newBundle(it.getPathString("slug")) }
        ),
        accessLevel = AccessLevel.UNVERIFIED
    ),

    /**
     * The More menu is not a root, uses no animation and is open at UNVERIFIED level.
     */
    MORE_MENU(MoreMenuFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),
    INVITE(InviteFragment::class, arrayOf()),
    HELP_MENU(HelpMenuFragment::class, arrayOf(), accessLevel = AccessLevel.UNVERIFIED),
    PARTNERS(PartnersFragment::class, arrayOf()),
    /**
     * One of the eight ANONYMOUS entries, together with ENTRY, SIGN_IN, the first four sign-up
     * entries and WEB_VIEW.
     */
    DEV_MODE(DevModeFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),
    /**
     * These three web-view entries keep VERIFIED access, unlike WEB_VIEW further down, which is
     * ANONYMOUS.
     */
    INVITE_LINK_WEB_VIEW(InviteLinkWebViewFragment::class, arrayOf()),
    FLYER_WEB_VIEW(FlyerWebViewFragment::class, arrayOf()),
    CHANGE_ADDRESS_WEB_VIEW(ChangeAddressWebViewFragment::class, arrayOf()),

    LEADS(LeadsMenuFragment::class, arrayOf()),
    LEADS_FORUM(LeadsForumFragment::class,
        arrayOf(
            DeepLink("/lead/forum"),
        )
    ),
    /**
     * Fills the same key.selected.category.slug key that CATEGORY_DETAIL uses, but from the
     * category placeholder; /lead/forum/category/jobs yields slug jobs.
     */
    LEADS_CATEGORY_DETAIL(LeadsCategoryMessageFragment::class,
        arrayOf(
            DeepLink("/lead/forum/category/{category}") {
                Bundle().apply { putString("key.selected.category.slug", it.getPathString("category")) } },
        )
    ),

    /**
     * SLIDE_VERTICAL appears only here and on SIGNUP_VERIFICATION_DL_HELP.
     */
    FULL_SCREEN_IMAGE(FullScreenImagePagerFragment::class, arrayOf(), animationType = AnimationType.SLIDE_VERTICAL, accessLevel = AccessLevel.UNVERIFIED),

    WEB_VIEW(WebViewFragment::class, arrayOf(), accessLevel = AccessLevel.ANONYMOUS),

    NOTIFICATIONS_LIST(NotificationListFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false),

    NEIGHBOURHOOD_LIST(
        NeighbourhoodListFragment::class,
        arrayOf(),
        accessLevel = AccessLevel.UNVERIFIED
    ),

    /**
     * Region and neighbourhood are both passed as strings to PublicPostMessageFragment.newBundle,
     * in that order.
     */
    PUBLIC_POST(PublicPostMessageFragment::class,
        arrayOf(
            DeepLink("/public/{region}/{neighbourhood}"){
                PublicPostMessageFragment.newBundle(it.getPathString("region"), it.getPathString("neighbourhood"))
            }
        ),
        accessLevel = AccessLevel.UNVERIFIED
    ),

    /**
     * The unverified tab screens from here to UNVERIFIED_HOME_UNKNOWN_NEIGHBOURHOOD share NONE
     * animation, isRoot false and UNVERIFIED access.
     */
    UNVERIFIED_NOTIFICATION(UnverifiedNotificationsFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),
    UNVERIFIED_ME(UnverifiedMeFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),
    UNVERIFIED_INBOX(UnverifiedInboxFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),
    /**
     * The only entry that is single-top while not being a root.
     */
    UNVERIFIED_HOME(UnverifiedHomeListFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, isSingleTop = true, accessLevel = AccessLevel.UNVERIFIED),
    UNVERIFIED_HOME_UNKNOWN_NEIGHBOURHOOD(UnverifiedHomeNeighbourhoodUnknownFragment::class, arrayOf(), animationType = AnimationType.NONE, isRoot = false, accessLevel = AccessLevel.UNVERIFIED),
    /**
     * Unlike the unverified entries above, this one keeps DEFAULT animation.
     */
    UNVERIFIED_ADDRESS(
        fragmentKClass = UnverifiedAddressFragment::class,
        deepLinks = arrayOf(),
        isRoot = false,
        accessLevel = AccessLevel.UNVERIFIED
    ),

    BUSINESS_EDIT_MENU(BusinessMenuFragment::class, arrayOf()),
    /**
     * The four account-home entries from here on use named arguments, NONE animation, isRoot false
     * and the VERIFIED default, with no link patterns.
     */
    ORGANISATION_HOME(
        fragmentKClass = OrganisationHomeFragment::class,
        deepLinks = arrayOf(),
        animationType = AnimationType.NONE,
        isRoot = false,
    ),

    FREE_BUSINESS_HOME(
        fragmentKClass = UpgradeBusinessHomeFragment::class,
        deepLinks = arrayOf(),
        animationType = AnimationType.NONE,
        isRoot = false,
    ),

    HEADQUARTER_HOME(
        fragmentKClass = HeadquarterBusinessHome::class,
        deepLinks = arrayOf(),
        animationType = AnimationType.NONE,
        isRoot = false,
    ),

    ORGANISATION_ONLY_USER_NOTIFICATION(
        fragmentKClass = OrganisationOnlyUserNotificationsFragment::class,
        deepLinks = arrayOf(),
        animationType = AnimationType.NONE,
        isRoot = false,
    ),
    /**
     * The semicolon ends the entry list; Kotlin needs it before the enum can declare members
     * below.
     */
    ;

    /**
     * Stored as a Java Class, the form the AndroidX fragment APIs accept; because several entries
     * share a class, this value does not identify an entry on its own.
     */
    val fragmentClass: Class<out Fragment> = fragmentKClass.java

    /**
     * Declaration order fixes each level's ordinal: ANONYMOUS 0, UNVERIFIED 1, VERIFIED 2, and
     * VERIFIED is the constructor default.
     */
    enum class AccessLevel { ANONYMOUS, UNVERIFIED, VERIFIED }

}
