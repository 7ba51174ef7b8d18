/*
 * A ChildFragment base that injects its own fields through AndroidSupportInjection when attached.
 */
package nz.co.calribex.injection;

import android.content.Context;

import dagger.android.support.AndroidSupportInjection;

import nz.co.calribex.ui.common.ChildFragment;

public class InjectionChildFragment extends ChildFragment {

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so fields are already set when the parent's attach
        // logic runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
