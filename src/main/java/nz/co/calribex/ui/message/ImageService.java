/*
 * Declares a callback that opens images from a list at an index.
 */
package nz.co.calribex.ui.message;

import java.util.List;

import nz.co.calribex.model.Image;

public interface ImageService {
    void openImage(List<Image> images, int index);
}
