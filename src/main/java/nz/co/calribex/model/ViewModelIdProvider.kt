/*
 * Contract for objects that supply a string id for their view model.
 */
package nz.co.calribex.model

interface ViewModelIdProvider {

    fun viewModelId(): String
}
