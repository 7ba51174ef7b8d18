/*
 * Enumerates transition styles: none, default, vertical slide or horizontal slide.
 */
package nz.co.calribex.ui.common;

public enum AnimationType {
    NONE, DEFAULT, SLIDE_VERTICAL, SLIDE_HORIZONTAL
}
