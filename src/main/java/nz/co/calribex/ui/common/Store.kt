/*
 * Holds one state, replaces it through reducer functions and calls the listener. The flag is true
 * only on the first call, from init.
 */
package nz.co.calribex.ui.common

class Store<T>(initialState: T, val listener: (T, Boolean) -> Unit) {
    var state: T = initialState
        private set

    init {
        listener(state, true)
    }

    fun dispatch(reduceAction: (T) -> T) {
        state = reduceAction(state)
        listener(state, false)
    }
}
