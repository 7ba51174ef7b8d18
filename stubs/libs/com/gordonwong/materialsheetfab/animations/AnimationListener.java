// Stand-in for material-sheet-fab's AnimationListener: start/end callbacks of its animations.
package com.gordonwong.materialsheetfab.animations;

public abstract class AnimationListener {
    public void onStart() {
    }

    public void onEnd() {
    }
}
