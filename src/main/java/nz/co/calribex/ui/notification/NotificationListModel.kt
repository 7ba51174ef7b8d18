/*
 * Defines the two row kinds of the notification list, a notification item and a section header,
 * each reporting a string id through viewModelId.
 */
package nz.co.calribex.ui.notification

import nz.co.calribex.model.ViewModelIdProvider
import nz.co.calribex.model.notification.Notification

sealed class NotificationListModel : ViewModelIdProvider {
  class Item(val notification: Notification) : NotificationListModel() {
    override fun viewModelId(): String {
      return String.format("%d", notification.id)
    }
  }
  class SectionHeader(val title: String) : NotificationListModel() {
    override fun viewModelId(): String {
      return title
    }
  }
}
