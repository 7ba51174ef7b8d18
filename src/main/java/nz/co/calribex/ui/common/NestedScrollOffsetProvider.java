/*
 * Lets an implementer report its current nested-scroll offset as an integer.
 */
package nz.co.calribex.ui.common;

public interface NestedScrollOffsetProvider {
    int getNestedScrollOffset();
}
