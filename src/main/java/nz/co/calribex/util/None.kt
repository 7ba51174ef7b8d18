package nz.co.calribex.util

/**
 * Shared empty Optional holding null.
 */
object None : Optional(null)
