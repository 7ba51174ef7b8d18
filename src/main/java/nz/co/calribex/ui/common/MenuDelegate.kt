/*
 * Supplies menu sections as an Observable and handles item clicks. Header clicks are ignored
 * unless this is overridden.
 */
package nz.co.calribex.ui.common

import nz.co.calribex.ui.more.Menu

import rx.Observable

interface MenuDelegate {
	fun onMenuHeaderClicked(section: Menu.Section) { }
	fun onMenuItemClicked(item: Menu.Item)
	fun getMenu(): Observable<Menu.Section>
}
