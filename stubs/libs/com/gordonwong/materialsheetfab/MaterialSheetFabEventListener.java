// Stand-in for material-sheet-fab's MaterialSheetFabEventListener: sheet show/hide callbacks.
package com.gordonwong.materialsheetfab;

public abstract class MaterialSheetFabEventListener {
    public void onShowSheet() {
    }

    public void onSheetShown() {
    }

    public void onHideSheet() {
    }

    public void onSheetHidden() {
    }
}
