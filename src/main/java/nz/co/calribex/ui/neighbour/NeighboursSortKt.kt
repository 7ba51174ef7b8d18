@file:JvmName("NeighboursSortKt")

package nz.co.calribex.ui.neighbour

/**
 * Utility method that allows to extract first char from provided string.
 */
internal fun extractFirstChar(s: String?): Char = (s ?: "").firstOrNull()
        ?.let { if (it.isLetter()) it.uppercaseChar() else null }
        ?: '#'
