/*
 * A contract for supplying a screen title, with a listener told which provider changed.
 */
package nz.co.calribex.ui.common;

public interface TitleProvider {

    String getTitle();

    interface OnTitleChangedListener {
        void onChanged(TitleProvider provider);
    }

}
