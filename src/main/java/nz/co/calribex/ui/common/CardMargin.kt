/*
 * Maps each card margin mode to its dimension resource identifier.
 */
package nz.co.calribex.ui.common

import nz.co.calribex.R

enum class CardMargin(val dimen: Int) {
    SHOW_MARGIN(R.dimen.card_margin_show),
    HIDE_MARGIN(R.dimen.card_margin_hide),
    HIDE_BORDER(R.dimen.card_border_hide)
}
