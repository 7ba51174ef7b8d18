/*
 * Runs the given block on a new FragmentTransaction and then commits it.
 */
package nz.co.calribex.util

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.performTransaction(transaction: FragmentTransaction.() -> Unit) {
    val fragTransaction = beginTransaction()
    transaction(fragTransaction)
    fragTransaction.commit()
}
