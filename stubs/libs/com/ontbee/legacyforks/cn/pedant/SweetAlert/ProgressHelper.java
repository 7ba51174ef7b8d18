// Stand-in for SweetAlert's ProgressHelper: the spinner settings of a PROGRESS_TYPE dialog.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ProgressHelper {
    private ProgressBar progressBar;
    private int barColor;
    private boolean barColorSet;

    void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        apply();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        this.barColorSet = true;
        apply();
    }

    private void apply() {
        if (progressBar != null && barColorSet) {
            // The colour is set as the indeterminate tint of a platform ProgressBar, not on
            // SweetAlert's own ProgressWheel view.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }
}
