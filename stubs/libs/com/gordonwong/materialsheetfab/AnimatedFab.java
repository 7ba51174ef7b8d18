// Stand-in for material-sheet-fab's AnimatedFab: the FAB that MaterialSheetFab morphs into a sheet.
package com.gordonwong.materialsheetfab;

public interface AnimatedFab {
    void show();

    void show(float translationX, float translationY);

    void hide();
}
