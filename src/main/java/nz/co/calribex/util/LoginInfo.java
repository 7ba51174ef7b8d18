/*
 * Holds the signed-in session in static fields: the user, the account being acted as, the
 * dashboard, the category tree, the group list and a profile image URL. Setters write the
 * dashboard, category tree and user to a disk cache under fixed keys. Several getters fall back to
 * a cache when their field is null, so values can be restored after the process restarts.
 * setDashboard passes its user into setUser, and getUser prefers the dashboard's user over the
 * separately cached one. Only dashboard reads and the dashboard cache load take a lock; the other
 * fields are shared without synchronisation.
 */
package nz.co.calribex.util;

import androidx.fragment.app.Fragment;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nz.co.calribex.Config;
import nz.co.calribex.cache.MemoryListCache;
import nz.co.calribex.model.Category;
import nz.co.calribex.model.CategoryFlag;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.User;
import nz.co.calribex.services.dashboard.CategoryTree;
import nz.co.calribex.services.dashboard.Dashboard;
import nz.co.calribex.ui.multiple_accounts.Account;

import timber.log.Timber;

public class LoginInfo {

	public static final String TAG = "LoginInfo";

	private static User sUser;
	private static Account sAccount;
	private static Dashboard sDashboard;
	private static List<Category> sLeadsCategories;
	private static CategoryTree sCategoriesTree;

	private static URL mFacebookProfileImageUrl;

	/**
	 * Lock taken by getDashboard and loadDashboardFromCache around sDashboard.
	 */
	private static final Object sDashboardLockObject = new Object();

	/**
	 * Group list read through CacheHelper under the key GROUPS_ALL; null until getUserGroups or
	 * setUserGroups first runs.
	 */
	private static MemoryListCache<Group> sGroupsCache;

	/**
	 * The dashboard and category-tree setters skip their disk save for null, while setUser still
	 * calls DiskCacheUtils.save with null.
	 */
	public static void logOut() {
		LoginInfo.setDashboard(null);
		LoginInfo.setUser(null);
		LoginInfo.setAccount(null);
		LoginInfo.setCategoriesTree(null);
		LoginInfo.setFacebookProfileImageUrl(null);
	}

	public static Dashboard getDashboard() {
		synchronized (sDashboardLockObject) {
			if (sDashboard == null)
				Timber.d("getDashboard is null");
			return sDashboard;
		}
	}

	/**
	 * Loads the tree from the disk cache on first use; if the read gives null, the next call tries
	 * the disk again. Every category getter below goes through this, so a tree that cannot be
	 * loaded makes each of them return null.
	 */
	private static CategoryTree getCategoriesTree() {
		if (sCategoriesTree == null)
			sCategoriesTree = DiskCacheUtils.read("categoryTree", CategoryTree.class);
		return sCategoriesTree;
	}

	/**
	 * Reads the group cache through CacheHelper on the first call and keeps it; returns null when
	 * no cache object comes back.
	 */
	public static List<Group> getUserGroups() {
		if (sGroupsCache == null) {
			CacheHelper latestCache = new CacheHelper();
			sGroupsCache = latestCache
					.getData("GROUPS_ALL", Group.class, false);
		}

		if (sGroupsCache != null) {
			return sGroupsCache.listData;
		}

		return null;
	}

	public static Long getCategoriesVersionNumber() {
		Long version = null;
		if (getCategoriesTree() != null)
			version = getCategoriesTree().getCategoryListFileVersion();
		return version;
	}

	/**
	 * Gives null rather than an empty list when no tree can be loaded, so callers must check for
	 * null.
	 */
	public static  List<Category> getCategories() {
		List<Category> categories = null;
		if (getCategoriesTree() != null) categories = getCategoriesTree().getCategories();
		return categories;
	}

	public static Category getCategory(int category_id) {
		Category returnCategory = null;
		if (getCategoriesTree() != null) returnCategory = getCategoriesTree().getCategory(category_id);
		return returnCategory;
	}


	public static Category getCategory(String category_representation) {
		Category returnCategory = null;
		if (getCategoriesTree() != null) returnCategory = getCategoriesTree().getCategory(category_representation);
		return returnCategory;
	}


	public static Map<String, CategoryFlag> getCategoryFlags() {
		Map<String, CategoryFlag> categoryFlags = null;
		if (getCategoriesTree() != null)
			categoryFlags = getCategoriesTree().getCategoryFlags();
		return categoryFlags;
	}

	/**
	 * A null representation, a missing flag map and an unknown key all give null.
	 */
	public static CategoryFlag getCategoryFlag(String category_representation) {
		if (category_representation == null)
			return null;
		if (getCategoryFlags() != null)
			return getCategoryFlags().get(category_representation);
		else
			return null;
	}

	/**
	 * When no account was set but a user is held, this builds a new Account.User on each call
	 * without storing it. It reads sUser directly and does not load the user from cache the way
	 * getUser does.
	 */
	public static Account getAccount() {
		if (sAccount == null && sUser != null)
			return new Account.User(sUser);
		return sAccount;
	}

	public static void setAccount(Account currentAccount) {
		LoginInfo.sAccount = currentAccount;
	}

	/**
	 * Builds the fixed list of nine leads categories on the first call and keeps it.
	 * setLeadsCategories can replace the list; setting null makes the next call rebuild these
	 * defaults.
	 */
	public static List<Category> getLeadsCategories() {
		if (sLeadsCategories == null) {
			sLeadsCategories = new ArrayList<Category>();
			sLeadsCategories.add(new Category("Feature Requests", "feature-requests", Category.LEADS_FEATURE_REQUESTS));
			sLeadsCategories.add(new Category("General", "general", Category.LEADS_GENERAL));
			sLeadsCategories.add(new Category("Introductions", "introductions", Category.LEADS_INTRODUCTIONS));
			sLeadsCategories.add(new Category("New Features", "new-features", Category.LEADS_NEW_FEATURES));
			sLeadsCategories.add(new Category("Warm Fuzzies", "warm-fuzzies", Category.LEADS_WARM_FUZZIES));
			sLeadsCategories.add(new Category("Feedback", "feedback", Category.LEADS_FEEDBACK));
			sLeadsCategories.add(new Category("Help", "help", Category.LEADS_HELP));
			sLeadsCategories.add(new Category("Neighbourhood Issues", "neighbourhood-issues", Category.LEADS_NEIGHBOURHOOD_ISSUES));
			sLeadsCategories.add(new Category("Recommendations", "recommendations-1", Category.LEADS_RECOMMENDATIONS));
		}
		return sLeadsCategories;
	}

	/**
	 * The user goes through setUser, which merges fields from the previous user and writes the
	 * user file, before the dashboard is saved. sDashboard is assigned last, without taking
	 * sDashboardLockObject. A null dashboard only clears the field; the user and the disk files
	 * are left as they were.
	 */
	public static void setDashboard(Dashboard dashboard) {
		Timber.d("setDashboard being set to " + dashboard);
		if (dashboard != null) {
			Timber.d("setDashboard.user being set to " + dashboard.user);
			// Crashlytics receives the numeric id as text, e.g. id 4821 becomes "4821"; this runs
			// only when crash reporting is enabled in Config.
			if (dashboard.user != null && Config.getCrashlyticsEnabled()) {
				Timber.d("Crashlytics.setUserIdentifier being set to " + dashboard.user.id);
				FirebaseCrashlytics.getInstance().setUserId(Integer.toString(dashboard.user.id));
			}
			setUser(dashboard.user);
			DiskCacheUtils.save(dashboard, "dashboard", Dashboard.class);
		}

		LoginInfo.sDashboard = dashboard;
	}

	public static void setLeadsCategories(List<Category> leadsCategories) {
		Timber.d("setLeadsCategories being set to " + leadsCategories);

		LoginInfo.sLeadsCategories = leadsCategories;
	}

	/**
	 * A non-null tree is written to disk before it is held in memory, so getCategoriesTree can
	 * restore it after a restart.
	 */
	public static void setCategoriesTree(CategoryTree categoriesTree) {
		Timber.d("setCategoriesTree being set to " + categoriesTree);

		if (categoriesTree != null) {
			DiskCacheUtils.save(categoriesTree, "categoryTree", CategoryTree.class);
		}
		LoginInfo.sCategoriesTree = categoriesTree;
	}


	/**
	 * getUserGroups returns the listData of the object saveData gives back, without reading
	 * storage again.
	 */
	public static void setUserGroups(List<Group> groups) {
		CacheHelper cacheHelper = new CacheHelper();
		sGroupsCache = cacheHelper.saveData("GROUPS_ALL", groups, false, Group.class);
	}

	/**
	 * Merges with the user already held: email, neighbourhood and organisations that are null on
	 * the incoming user are copied from the previous one. Example: the previous user has an email
	 * and the incoming one has null, so the incoming object gets the old email before it is saved.
	 * The incoming object is changed in place and also returned.
	 */
	public static User setUser(User user) {

		if (LoginInfo.sUser != null && LoginInfo.sUser.emailAddress != null && user != null && user.emailAddress == null) {
			user.emailAddress = LoginInfo.sUser.emailAddress;
		}

		if (LoginInfo.sUser != null && LoginInfo.sUser.getNeighbourhood() != null && user != null && user.getNeighbourhood() == null) {
			user.setNeighbourhood(LoginInfo.sUser.getNeighbourhood());
		}

		if (LoginInfo.sUser != null && LoginInfo.sUser.organisations != null && user != null && user.organisations == null) {
			user.organisations = LoginInfo.sUser.organisations;
		}

		// Every organisation is marked incomplete, including ones copied from the previous user;
		// those are the same objects, since the list reference is reused.
		if (user != null && user.organisations != null) {
			for (Organisation organisation : user.organisations) {
				organisation.isIncomplete = true;
			}
		}

		Timber.d("setUser being set to " + user);

		if (user != null && Config.getCrashlyticsEnabled()) {
			Timber.d("Crashlytics.setUserIdentifier being set to " + user.id);
			FirebaseCrashlytics.getInstance().setUserId(Integer.toString(user.id));
		}


		// The save happens even for null, and it runs before sUser is replaced.
		DiskCacheUtils.save(user, "user", User.class);

		LoginInfo.sUser = user;

		return user;
	}

	public static boolean isDashboardCached() {
		return DiskCacheUtils.hasFile("dashboard");
	}

	public static boolean isCategoriesCached() {
		return DiskCacheUtils.hasFile("categoryTree");
	}

	public static boolean isUserCached() {
		return DiskCacheUtils.hasFile("user");
	}

	/**
	 * Installs the cached dashboard only if it has a user, and marks it isCached. A dashboard
	 * without a user is ignored. The result is true whenever some dashboard is in memory,
	 * including one set earlier.
	 */
	public static boolean loadDashboardFromCache() {
		synchronized (sDashboardLockObject) {

			Dashboard cachedDashboard = DiskCacheUtils.read("dashboard", Dashboard.class);

			if (cachedDashboard != null && cachedDashboard.user != null) {
				cachedDashboard.isCached = true;
				sDashboard = cachedDashboard;
			}

			return (sDashboard != null);
		}
	}

	private static User loadUserFromCache() {
		return DiskCacheUtils.read("user", User.class);
	}

	/**
	 * True when the REMEMBERME cookie for the host URL exists and is non-empty.
	 */
	public static boolean isRemembered() {
		String rememberme = NetworkUtils.getNBCookieValue("REMEMBERME");
		return (rememberme != null && rememberme.length() > 0);
	}

	/**
	 * Tries the in-memory field first, then the dashboard's user, then the user file on disk. The
	 * result is stored without going through setUser, so no merge, Crashlytics id or save happens.
	 * If a dashboard exists but has no user, the disk file is not tried.
	 */
	public static User getUser() {
		if (sUser == null) {
			Dashboard dashboard = getDashboard();
			if (dashboard != null) {
				sUser = dashboard.user;
			} else if (sUser == null) {
				sUser = loadUserFromCache();
			}
		}
		return sUser;
	}

	public static Neighbourhood getUserNeighbourhood() {
		User user = getUser();
		if (user != null) {

			if (user.getNeighbourhood() == null)
				Timber.d("user.getNeighbourhood() is null");

			return user.getNeighbourhood();
		} else {
			return null;
		}
	}

	/**
	 * The literal "My Neighbourhood" is used only when there is no neighbourhood; a neighbourhood
	 * with a null name returns null.
	 */
	public static String getUserNeighbourhoodName() {
		Neighbourhood neighbourhood = getUserNeighbourhood();
		if (neighbourhood != null) {

			if (neighbourhood.getName() == null)
				Timber.d("user.neighbourhood.name is null");

			return neighbourhood.getName();
		} else {
			return "My Neighbourhood";
		}
	}


	// returns the number of neighbourhoods that are nearby
	public static int getUserNeighbourhoodCount() {
		// Zero when there is no dashboard; when one exists, nearby_neighbourhoods must be
		// non-null.
		if (getDashboard() != null) {
			return getDashboard().nearby_neighbourhoods.size();
		}
		return 0;
	}

	/**
	 * Organisation-only users count as verified even when their own verified flag is false.
	 */
	public static boolean isVerified() {
		User user = LoginInfo.getUser();
		return (user != null && (user.isVerified() || user.isOrganisationOnlyUser));
	}

	public static boolean isLite() {
		User user = LoginInfo.getUser();
		return (user != null && user.isLite());
	}

	/**
	 * Goes through getAccount, so a plain logged-in user with no explicit account gives false.
	 */
	public static boolean isOrganisationAccount() {
		return (LoginInfo.getAccount() instanceof Account.Organisation);
	}

	/**
	 * A remembered session with no loaded user is not anonymous.
	 */
	public static boolean isAnonymous() {
		return getUser() == null && !LoginInfo.isRemembered();
	}

	public static URL getFacebookProfileImageUrl() {
		return mFacebookProfileImageUrl;
	}

	public static void setFacebookProfileImageUrl(URL url) {
		Timber.d("setFacebookProfileImageUrl being set to " + url);
		LoginInfo.mFacebookProfileImageUrl = url;
	}

	/**
	 * Unlike isAnonymous, this ignores the remember-me cookie.
	 */
	public static boolean isLoggedIn() {
		return getUser() != null;
	}

	public static interface FBInfoListener {
		public void onProfileImgUrlReceived(URL facebookProfileImageUrl);
	}

	/**
	 * Calls back at once with the stored URL if there is one. Otherwise it uses the open active
	 * Facebook session, or opens one asking for public_profile. The listener is called only on
	 * success; with no session or a null user it is never called.
	 */
	public static void pullFbProfileImgUrl(final Fragment fragment,
			final FBInfoListener listener) {
		if (getFacebookProfileImageUrl() != null) {
			listener.onProfileImgUrlReceived(getFacebookProfileImageUrl());
		} else {
			final Session session = Session.getActiveSession();
			if (session != null && session.isOpened()) {
				requestFbProfile(session, listener);
			} else {
				Session.openActiveSession(fragment.getActivity(), fragment.getParentFragment(), true, Arrays.asList("public_profile"),
						new Session.StatusCallback() {

							public void call(Session session,
									SessionState state, Exception exception) {
								requestFbProfile(session, listener);
							}
						});
			}
		}
	}

	private static void requestFbProfile(final Session session,
			final FBInfoListener listener) {
		if (session != null && session.isOpened()) {
			Request request = Request.newMeRequest(session,
					new Request.GraphUserCallback() {

						public void onCompleted(GraphUser user, Response response) {
							// Results from a session that is no longer the active one are dropped.
							if (session == Session.getActiveSession()) {
								if (user != null) {
									try {
										user.getId();
										// The URL is stored before the listener runs, so later
										// pullFbProfileImgUrl calls answer from memory without a
										// new request.
										LoginInfo.setFacebookProfileImageUrl(new URL(
												"http://graph.facebook.com/"
														+ user.getId()
														+ "/picture?type=large"));
										Timber.d(LoginInfo
												.getFacebookProfileImageUrl()
												.toString());
										listener.onProfileImgUrlReceived(LoginInfo
												.getFacebookProfileImageUrl());
									} catch (MalformedURLException e) {
										e.printStackTrace();
									}
								}
							}

						}
					});
			Request.executeBatchAsync(request);
		} else {
			Timber.e("no fb session");
		}
	}
}
