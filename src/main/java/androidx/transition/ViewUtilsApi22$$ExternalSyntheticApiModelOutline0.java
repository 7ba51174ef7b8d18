/*
 * Static one-line helpers, each forwarding its arguments to a single Android framework call on a
 * Material view, or constructing a framework class loader or resources loader, and returning that
 * call's result unchanged. All overloads share the name m and differ only by parameter types; the
 * m$1 variants have the same parameter lists as m overloads, so the suffix picks the spot-shadow
 * or virtual-structure call instead.
 */
package androidx.transition;

import android.content.res.loader.ResourcesLoader;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class ViewUtilsApi22$$ExternalSyntheticApiModelOutline0 {
    public static /* bridge */ /* synthetic */ WindowInsets m(BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout) {
        // Yields null while the snackbar layout is not attached to a window, so callers must
        // handle missing insets.
        return snackbarBaseLayout.getRootWindowInsets();
    }

    public static /* bridge */ /* synthetic */ AutofillId m(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static /* bridge */ /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        // The loader looks up classes in the dex path str before delegating to classLoader, the
        // reverse of the usual parent-first order.
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static /* bridge */ /* synthetic */ ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static /* bridge */ /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static /* bridge */ /* synthetic */ void m(BottomAppBar bottomAppBar, int i) {
        // i is a packed ARGB color int, as is the spot-shadow color passed to m$1.
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static /* bridge */ /* synthetic */ void m(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    public static /* bridge */ /* synthetic */ void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        // Fills viewStructure with the layout's autofill data; i carries the autofill flags
        // supplied by the framework.
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* bridge */ /* synthetic */ void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static /* bridge */ /* synthetic */ void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
