/*
 * Hosts a stack of child fragments in its own child FragmentManager and routes between them, the
 * enclosing parent fragment and the hosting MainActivity. navigate turns a ViewType into a
 * fragment, checks an optional NavigationGuard, and pushes it onto either the root ParentFragment
 * or this one. Back presses go first to the top child, then pop this fragment's back stack, and
 * otherwise fall through to the activity. mChildFragments, filled by the child attach and detach
 * callbacks, is the shared state: its last entry is the current fragment, and title, toolbar, FAB
 * and back-indicator queries delegate to it. After each stack change onViewAttributeChanged
 * notifies the parent fragment, or the activity when there is none.
 */
package nz.co.calribex.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.Utils;
import nz.co.calribex.util.analytics.ScreenNameHelper;
import nz.co.calribex.view.FullScreenImageListener;

import timber.log.Timber;

public class ParentFragment extends Fragment
		implements ChildFragment.Listener,
		           ChildListFragment.Listener,
		           PeekBackHandler,
		           PeekBackHandler.OnCanGoBackChangedListener,
		           ActivityListener,
		           TitleProvider.OnTitleChangedListener,
		           TitleProvider,
		           NestedScrollOffsetProvider,
		           Navigator,
		           ToolbarCustomisable,
		           FabDisplayable,
		           FabDisplayable.OnFabChangedListener,
		           FragmentContainer,
		           FullScreenImageListener,
		           ToolbarProvider,
		           ToolbarProvider.OnToolbarChangedListener {

	/**
	 * Stays false until the first push, which is therefore kept off the back stack, so backing out
	 * of the initial screen falls through to the activity; single-top pushes reset it because they
	 * clear the stack.
	 */
	private boolean                 mInitialized    = false;
	/**
	 * Children in attach order, kept by onFragmentAttached and onFragmentDetached; the last
	 * element is treated as the current, top fragment.
	 */
	private List<Fragment> mChildFragments = new ArrayList<>();

	public static ParentFragment newInstance(ViewType type) {
		return newInstance(type, null);
	}

	/**
	 * When args is given, entryType is written into the caller's own bundle, so that one bundle
	 * becomes this fragment's arguments and, through loadInitialScreen, also the first child's
	 * arguments.
	 */
	public static ParentFragment newInstance(ViewType type, Bundle args) {
		final ParentFragment fragment = new ParentFragment();
		if (args != null) {
			args.putSerializable("entryType", type);
			fragment.setArguments(args);
		} else {
			fragment.setArguments(createEntryBundle(type));
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Navigates only when the arguments carry a ViewType under entryType; otherwise no child
		// is pushed here and loadInitialScreen must be called explicitly.
		if (getArguments() != null
				&& getArguments().getSerializable("entryType") != null
				&& getArguments().getSerializable("entryType") instanceof ViewType) {
			loadInitialScreen((ViewType) getArguments().getSerializable("entryType"));
		}
	}

	/**
	 * The whole argument bundle, including the entryType key, is handed on to the first child.
	 */
	public void loadInitialScreen(ViewType startingFragment) {
		Bundle entryBundle = null;
		if (getArguments() != null) {
			entryBundle = getArguments();
		}
		navigate(startingFragment, entryBundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_section, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Utils.expectWeaklyReachable(this, "onDestroy() called");
	}

	@Override
	public void onFragmentAttached(Fragment childFragment) {
		this.mChildFragments.add(childFragment);
	}

	@Override
	public void onFragmentDetached(Fragment childFragment) {
		this.mChildFragments.remove(childFragment);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every child is offered the item in attach order, not just the top one, and the first
		// that consumes it stops the loop.
		for (Fragment childFragment : this.mChildFragments) {
			if (childFragment.onOptionsItemSelected(item)) {
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (this.getCurrentFragment() != null) {
			this.getCurrentFragment().setMenuVisibility(menuVisible);
		}
	}

	@Override
	public Fragment getCurrentFragment() {
		int size = this.mChildFragments.size();
		// Top of the stack or null when empty; for example with three children it returns index 2.
		return size - 1 >= 0 ? this.mChildFragments.get(size - 1) : null;
	}

	protected static Bundle createEntryBundle(ViewType type) {
		Bundle args = new Bundle();
		args.putSerializable("entryType", type);
		return args;
	}

	@Override
	public void navigate(ViewType viewType) {
		navigate(viewType, (Bundle) null);
	}

	@Override
	public void navigate(ViewType viewType, Function1<? super Bundle, Unit> configure) {
		Bundle bundle = new Bundle();
		configure.invoke(bundle);
		navigate(viewType, bundle);
	}

	@Override
	public void navigate(ViewType viewType, Bundle args) {
		Timber.d("navigate() called with: viewType = [" + viewType + "], bundle = [" + args + "]");
		// An activity that implements NavigationGuard can veto the move; it is then asked to show
		// the refusal and nothing is pushed.
		if (getActivity() instanceof NavigationGuard) {
			final NavigationGuard guard = (NavigationGuard) getActivity();
			if (!guard.isNavigationAllowed(viewType)) {
				guard.showNavigationDisallowed(viewType);
				return;
			}
		}

		// Root view types are pushed onto the root ParentFragment's stack, others onto this one;
		// this fragment is passed as parentFragment either way, so its own current child's menu is
		// the one hidden.
		final ParentFragment rootFragment = ((MainActivity) getActivity()).getRootParentFragment();
		try {
			(viewType.isRoot() ? rootFragment : this).pushFragment(
					(Fragment) viewType.getFragmentClass().newInstance(),
					this,
					viewType.name(),
					args,
					viewType.getAnimationType(),
					viewType.isSingleTop());
			// The tree is logged from a posted runnable, so it shows the state after the commit
			// has run.
			logRootFragmentTree(String.format("After navigation (%s)", viewType.name()));
		} catch (java.lang.InstantiationException | IllegalAccessException e) {
			// Should never happen
		}
	}

	/**
	 * Pushes onto this fragment's child stack: shows the activity background, optionally clears
	 * the stack, sets args and animation, commits, then refreshes toolbar and other chrome once
	 * the transaction has run.
	 */
	private void pushFragment(Fragment fragment,
			ParentFragment parentFragment,
			String backStackTag,
			Bundle args,
			AnimationType animationType,
			boolean singleTop) {

		((MainActivity) getActivity()).setBackgroundVisible(true);

		// Single-top clears every back stack entry synchronously and resets mInitialized, so the
		// new fragment becomes the new base entry, not itself stacked.
		if (singleTop) {
			getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			mInitialized = false;
		}

		if (args != null) {
			fragment.setArguments(args);
		}
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

		// Close the keyboard in case it was open
		UiUtils.closeSoftKeyboard(getActivity(), getActivity().getCurrentFocus());

		Timber.d("FragmentName: " + fragment.getClass().getSimpleName());

		// The new child starts with the same menu visibility as this parent, so a hidden parent's
		// children stay hidden.
		fragment.setMenuVisibility(isMenuVisible());
		setTransactionAnimation(transaction, animationType);

		// Replace removes what is in the container; add stacks the new fragment over the current
		// one.
		if (singleTop) {
			transaction.replace(R.id.content_container, fragment, fragment.getClass().getSimpleName());
		} else {
			transaction.add(R.id.content_container, fragment, fragment.getClass().getSimpleName());
		}

		if (!mInitialized) {
			mInitialized = true;
		} else {
			// The tag is the ViewType name, which navigateBack(ViewType) later looks up to pop
			// back to this entry.
			transaction.addToBackStack(backStackTag);
		}
		// The pushed fragment is not attached yet, so this hides the menu of the previous top
		// child.
		parentFragment.setCurrentFragmentMenuVisibility(false);
		// The commit runs later on the main thread, so the new child is not yet in
		// mChildFragments; the chrome refresh is therefore deferred.
		transaction.commitAllowingStateLoss();

		onViewAttributeChangedDelayed();
	}

	/**
	 * Posted after the commit, so it runs once the queued transaction has executed; it also turns
	 * off the background turned on in pushFragment.
	 */
	private void onViewAttributeChangedDelayed() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					// Chrome is only refreshed for a parent whose menu is visible, but the
					// background is hidden regardless.
					if (isMenuVisible()) {
						onViewAttributeChanged();
					}
					((MainActivity) getActivity()).setBackgroundVisible(false);
				}
			}
		});
	}

	/**
	 * Shows the toolbar spinner when the current fragment customises it
	 */
	public void evaluateToolbarCustomisable() {
		// Prefers the current child's toolbar when it has one, otherwise the parent fragment's;
		// with neither, the spinner is left untouched.
		ToolbarProvider toolbarProvider = null;
		if (getCurrentFragment() instanceof ToolbarProvider && ((ToolbarProvider) getCurrentFragment()).hasToolbar()) {
			toolbarProvider = (ToolbarProvider) getCurrentFragment();
		} else if (getParentFragment() instanceof ToolbarProvider && ((ToolbarProvider) getParentFragment()).hasToolbar()) {
			toolbarProvider = (ToolbarProvider) getParentFragment();
		}
		if (toolbarProvider == null) {
			return;
		}

		final Fragment fragment = getCurrentFragment();
		if (fragment instanceof ToolbarCustomisable) {
			final ToolbarProvider theToolbarProvider = toolbarProvider;
			toolbarProvider.setToolbarSpinnerVisibility(((ToolbarCustomisable) fragment).isSpinnerCustomised(theToolbarProvider.getToolbarSpinner()));
		} else {
			toolbarProvider.setToolbarSpinnerVisibility(false);
		}
	}

	public void setTransactionAnimation(FragmentTransaction transaction, AnimationType animationType) {
		// DEFAULT shares the horizontal slide; only enter and pop-exit animations are set, and 0
		// means no animation for exit and pop-enter. Other types add no custom animation.
		switch (animationType) {
			case DEFAULT:
			case SLIDE_HORIZONTAL:
				transaction.setCustomAnimations(R.anim.slide_left_in, 0, 0, R.anim.slide_right_out);
				break;
			case SLIDE_VERTICAL:
				transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
				break;
		}
	}

	@Override
	public void deleteChosenImage(String imagePath) {
		// The fragment below the top (index size - 2) is the one beneath the full-screen image; it
		// receives the delete and the top is then popped. With one child or none nothing happens.
		if (mChildFragments.size() > 1) {
			Fragment potentialReceiver = mChildFragments.get(mChildFragments.size() - 2);
			if (potentialReceiver instanceof FullScreenImageListener) {
				((FullScreenImageListener) potentialReceiver).deleteChosenImage(imagePath);
			}
			onBackPressed();
		}
	}

	@Override
	public void updateChosenImage(String oldImagePath, String newImagePath) {
		if (mChildFragments.size() > 1) {
			Fragment potentialReceiver = mChildFragments.get(mChildFragments.size() - 2);
			if (potentialReceiver instanceof FullScreenImageListener) {
				((FullScreenImageListener) potentialReceiver).updateChosenImage(oldImagePath, newImagePath);
			}

			// The regions in the chosen images list are based on the classes implementing the
			// FullScreenImageListener interface, since this class might trigger them to be removed
			// thorough the other interface function deleteChosenImage, wait until that happens to
			// let the next class down in the hierarchy update the image list
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the top child receives the result.
		if (getCurrentFragment() != null) {
			getCurrentFragment().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void handleOnStop() {
		// Unlike the result forwarding, every child is told, not just the top one.
		for (Fragment f : mChildFragments) {
			if (f instanceof ActivityListener) {
				((ActivityListener) f).handleOnStop();
			}
		}
	}

	@Override
	public void navigateBack(ViewType viewType) {
		Timber.i("navigateBack() called with: viewType = [" + viewType + "]");
		// Flag 0 pops the entries above the named one and keeps it; when the name is not on the
		// stack, for example the base fragment added without a tag, everything is popped instead.
		boolean isFound = getChildFragmentManager().popBackStackImmediate(viewType.name(), 0);
		if (!isFound) {
			// Fallback option up to zero
			popAll();
		}
		logRootFragmentTree(String.format("After back navigation to (%s)", viewType.name()));
		setCurrentFragmentMenuVisibility(true);
		// Close the keyboard in case it was open
		UiUtils.closeSoftKeyboard(getActivity(), getActivity().getCurrentFocus());
		onViewAttributeChanged();
	}

	@Override
	public void navigateBack() {
		Timber.i("navigateBack() called");
		// Goes through the activity so the full back chain runs, not just this fragment's stack.
		getActivity().onBackPressed();
	}

	@Override
	public void navigateBackToFirst() {
		Timber.i("navigateBackToFirst() called");
		popAll();
		logRootFragmentTree("After back navigation to first fragment");
	}

	/**
	 * Currently, going back (popping the stack) is an atomic operation (immediate), so we can
	 * safely call onViewAttributeChanged() to keep things updated
	 */
	private void popAll() {
		// Pops every back stack entry, leaving only the base fragment that was added without one.
		getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		onViewAttributeChanged();
	}

	/**
	 * Removes every tracked child in one transaction without adding a back stack entry.
	 */
	public void removeAllChildren() {
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		for (Fragment f : mChildFragments) {
			transaction = transaction.remove(f);
		}
		transaction.commit();
	}

	/**
	 * Each step notifies listeners, which then read this fragment's getters and so see the new top
	 * child; run after every stack change.
	 */
	void onViewAttributeChanged() {
		// Set the correct toolbar
		onToolbarChanged();
		// Toolbar spinner can be updated after change of view
		evaluateToolbarCustomisable();
		// Change in toolbar title
		onTitleChanged();
		// Update back navigation indicator
		onCanGoBackChanged();
		// Update Fab
		onFabChanged();
		// Refresh menu
		refreshMenuVisibility();
		trackScreen();
	}

	private void trackScreen() {
		// A null screen name skips tracking.
		String screenName = ScreenNameHelper.getScreenName(this);
		if (screenName != null) {
			((MainActivity) getActivity()).getTrackingService().trackScreen(getActivity(), screenName, ScreenNameHelper.getUtmParams(this));
		}
	}

	private void refreshMenuVisibility() {
		int size = mChildFragments.size();
		for (int i = 0; i < size; i++) {
			// Only the last child shows its menu, and only while this parent's menu is visible;
			// with three children and a visible parent this gives false, false, true.
			mChildFragments.get(i).setMenuVisibility(i == size - 1 && isMenuVisible());
		}
	}

	/**
	 * Posted so the logged tree includes transactions queued before it; does nothing once detached
	 * from the activity.
	 */
	private void logRootFragmentTree(String message) {
		if (getActivity() == null) {
			return;
		}
		final ParentFragment rootFragment = ((MainActivity) getActivity()).getRootParentFragment();
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				Timber.d(message);
				rootFragment.logFragmentTree();
			}
		});
	}

	private void logFragmentTree() {
		logFragmentTree(this, 1);
	}

	private void logFragmentTree(Fragment fragment, int level) {
		// The prefix grows with depth, for example level 2 gives "|- |- ".
		String indent = StringsKt.repeat("|- ", level);
		Timber.d(indent + fragment.getClass().getSimpleName());
		// Without an activity the child manager is not read, and a placeholder line is logged
		// instead.
		if (fragment.getActivity() != null) {
			if (fragment.getChildFragmentManager().getFragments() != null) {
				for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
					if (child == null) {
						continue;
					}
					logFragmentTree(child, level + 1);
				}
			}
		} else {
			Timber.d(indent + "|- (Child fragments cannot be printed at the moment)");
		}
	}

	@Override
	public boolean canGoBack() {
		// False with no children; otherwise true when the top child can handle back itself or this
		// stack has entries to pop.
		if (getCurrentFragment() == null) {
			return false;
		}

		if (getCurrentFragment() instanceof PeekBackHandler
				&& ((PeekBackHandler) getCurrentFragment()).canGoBack()) {
			return true;
		}

		return getChildFragmentManager().getBackStackEntryCount() > 0;
	}

	@Override
	public boolean hideBackIndicator() {
		if (getCurrentFragment() == null) {
			return false;
		}

		return getCurrentFragment() instanceof PeekBackHandler
				&& ((PeekBackHandler) getCurrentFragment()).hideBackIndicator();
	}

	@Override
	public boolean onBackPressed() {
		Timber.i("onBackPressed() called");

		// First peek to see if the internal fragment contents can handle the back event
		if (getCurrentFragment() instanceof PeekBackHandler) {
			final PeekBackHandler peekBackHandler = (PeekBackHandler) getCurrentFragment();
			// The child is asked to handle back only when it first reports that it can.
			if (peekBackHandler.canGoBack() && peekBackHandler.onBackPressed()) {
				logRootFragmentTree("After back navigation");
				return true;
			}
		}

		// Second, handle pop back from current parent fragment
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			// A BackHandler child may consume back, but this is only reached when the stack has
			// entries, so the base fragment is never asked here.
			if (getCurrentFragment() instanceof BackHandler
					&& ((BackHandler) getCurrentFragment()).onBackPressed()) {
				return true;
			}
			// The old top's menu is hidden before the pop and the newly exposed child's menu shown
			// after; the immediate pop completes before returning.
			setCurrentFragmentMenuVisibility(false);
			getChildFragmentManager().popBackStackImmediate();
			setCurrentFragmentMenuVisibility(true);
			// Close the keyboard in case it was open
			UiUtils.closeSoftKeyboard(getActivity(), getActivity().getCurrentFocus());
			// Handle title and other UI attributes for new top fragment
			onViewAttributeChanged();

			// By now, back navigation finished successfully
			logRootFragmentTree("After back navigation");
			return true;
		}

		// Third, let the activity level handle back navigation
		return false;
	}

	private void setCurrentFragmentMenuVisibility(boolean visible) {
		if (getCurrentFragment() != null) {
			getCurrentFragment().setMenuVisibility(visible);
		}
	}

	/**
	 * Notifies the parent fragment when there is one and the activity otherwise, never both; a
	 * parent that is not a listener means no one is told.
	 */
	private void onCanGoBackChanged() {
		if (getParentFragment() != null) {
			if (getParentFragment() instanceof OnCanGoBackChangedListener) {
				((OnCanGoBackChangedListener) getParentFragment()).onChanged(this);
			}
		} else if (getActivity() instanceof OnCanGoBackChangedListener) {
			((OnCanGoBackChangedListener) getActivity()).onChanged(this);
		}
	}

	private void onToolbarChanged() {
		if (getParentFragment() != null) {
			if (getParentFragment() instanceof OnToolbarChangedListener) {
				((OnToolbarChangedListener) getParentFragment()).onChanged(this);
			}
		} else if (getActivity() instanceof OnToolbarChangedListener) {
			((OnToolbarChangedListener) getActivity()).onChanged(this);
		}
	}

	@Override
	public void onChanged(ToolbarProvider toolbarProvider) {
		// Changes reported by children other than the top one are ignored.
		if (toolbarProvider == getCurrentFragment()) {
			onToolbarChanged();
		}
	}

	@Override
	public void onChanged(PeekBackHandler peekBackHandler) {
		if (peekBackHandler == getCurrentFragment()) {
			onCanGoBackChanged();
		}
	}

	private void onTitleChanged() {
		if (getParentFragment() != null) {
			if (getParentFragment() instanceof OnTitleChangedListener) {
				((OnTitleChangedListener) getParentFragment()).onChanged(this);
			}
		} else if (getActivity() instanceof OnTitleChangedListener) {
			((OnTitleChangedListener) getActivity()).onChanged(this);
		}
	}

	private void onFabChanged() {
		if (getParentFragment() != null) {
			if (getParentFragment() instanceof OnFabChangedListener) {
				((OnFabChangedListener) getParentFragment()).onChanged(this);
			}
		} else if (getActivity() instanceof OnFabChangedListener) {
			((OnFabChangedListener) getActivity()).onChanged(this);
		}
	}

	@Override
	public void onChanged(TitleProvider titleProvider) {
		if (titleProvider == getCurrentFragment()) {
			onTitleChanged();
		}
	}

	@Override
	public String getTitle() {
		// Null when the top child gives no title.
		return getCurrentFragment() instanceof TitleProvider
				? ((TitleProvider) getCurrentFragment()).getTitle()
				: null;
	}

	@Override
	public int getNestedScrollOffset() {
		// Taken from the parent fragment, not a child; 0 when there is no such parent.
		if (getParentFragment() instanceof NestedScrollOffsetProvider) {
			return ((NestedScrollOffsetProvider) getParentFragment()).getNestedScrollOffset();
		}
		return 0;
	}


	@Override
	public boolean isToolbarFloating() {
		if (getCurrentFragment() instanceof ToolbarCustomisable) {
			return ((ToolbarCustomisable) getCurrentFragment()).isToolbarFloating();
		}
		return false;
	}

	@Override
	public boolean isSpinnerCustomised(Spinner spinner) {
		if (getCurrentFragment() instanceof ToolbarCustomisable) {
			return ((ToolbarCustomisable) getCurrentFragment()).isSpinnerCustomised(spinner);
		}
		return false;
	}

	@Override
	public boolean isFabDisplayed(FloatingActionButton fab) {
		if (getCurrentFragment() instanceof FabDisplayable) {
			return ((FabDisplayable) getCurrentFragment()).isFabDisplayed(fab);
		}
		return false;
	}

	@Override
	public boolean shouldOffsetFab() {
		if (getCurrentFragment() instanceof FabDisplayable) {
			return ((FabDisplayable) getCurrentFragment()).shouldOffsetFab();
		}
		return false;
	}

	@Override
	public int fabIcon() {
		if (getCurrentFragment() instanceof FabDisplayable) {
			return ((FabDisplayable) getCurrentFragment()).fabIcon();
		}
		// 0 when the top child does not show a FAB.
		return 0;
	}

	@Override
	public void onFabClicked() {
		if (getCurrentFragment() instanceof FabDisplayable) {
			((FabDisplayable) getCurrentFragment()).onFabClicked();
		}
	}

	@Override
	public void onFabDetached() {
		if (getCurrentFragment() instanceof FabDisplayable) {
			((FabDisplayable) getCurrentFragment()).onFabDetached();
		}
	}

	@Override
	public void onChanged(FabDisplayable fabDisplayable) {
		if (fabDisplayable == getCurrentFragment()) {
			onFabChanged();
		}
	}

	@Override
	public Toolbar getToolbar() {
		// The toolbar comes from the top child, while the spinner, hasToolbar and spinner
		// visibility below delegate upward to the parent fragment.
		return getCurrentFragment() instanceof ToolbarProvider
				? ((ToolbarProvider) getCurrentFragment()).getToolbar()
				: null;
	}

	@Override
	public Spinner getToolbarSpinner() {
		return getParentFragment() instanceof ToolbarProvider
				? ((ToolbarProvider) getParentFragment()).getToolbarSpinner()
				: null;
	}

	@Override
	public boolean hasToolbar() {
		// False when there is no parent fragment acting as a ToolbarProvider.
		return getParentFragment() instanceof ToolbarProvider
				&& ((ToolbarProvider) getParentFragment()).hasToolbar();
	}

	@Override
	public void setToolbarSpinnerVisibility(boolean isVisible) {
		if (getParentFragment() instanceof ToolbarProvider) {
			((ToolbarProvider) getParentFragment()).setToolbarSpinnerVisibility(isVisible);
		}
	}

}
