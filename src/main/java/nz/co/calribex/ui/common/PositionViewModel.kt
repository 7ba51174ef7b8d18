/*
 * Pairs an item with whether it is first or last in its list.
 */
package nz.co.calribex.ui.common

class PositionViewModel<out T>(
    val data: T,
    val isFirst: Boolean,
    val isLast: Boolean
)
