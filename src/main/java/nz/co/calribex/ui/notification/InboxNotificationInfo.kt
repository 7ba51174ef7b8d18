/*
 * Carries total and per-user unseen counts together with a list of organisations.
 */
package nz.co.calribex.ui.notification

import nz.co.calribex.model.Organisation

class InboxNotificationInfo(val totalUnseen: Int, val userUnseen: Int, organisations: List<Organisation>) {
  val organisations: List<Organisation> = organisations
}
