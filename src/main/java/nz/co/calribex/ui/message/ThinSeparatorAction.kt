/*
 * A single stateless instance that marks each Menu.Separator passed to it as thin.
 */
package nz.co.calribex.ui.message

import nz.co.calribex.ui.more.Menu

internal object ThinSeparatorAction : (Menu.Separator) -> Unit {
    override fun invoke(separator: Menu.Separator) {
        separator.isThin = true
    }
}
