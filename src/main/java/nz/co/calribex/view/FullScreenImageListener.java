/*
 * Parent-fragment callback for deleting an image URL or replacing it with another.
 */
package nz.co.calribex.view;

public interface FullScreenImageListener {

    void deleteChosenImage(String imageUrl);

    void updateChosenImage(String previousImageUrl, String imageUrl);
}
