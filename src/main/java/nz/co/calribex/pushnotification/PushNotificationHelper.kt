/*
 * Creates the single notification channel that NotificationSender posts to, at default importance
 * with green lights. Before Android O there are no channels, so nothing is created.
 */
package nz.co.calribex.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import nz.co.calribex.R

class PushNotificationHelper(val context: Context) {

  private val notificationManager: NotificationManager by lazy {
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  }

  fun initNotificationChannels() {
    val notificationChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val description = "All Notifications"
      val importance = NotificationManager.IMPORTANCE_DEFAULT
      NotificationChannel(DEFAULT_CHANNEL, description, importance).apply {
        lightColor = context.getColor(R.color.green)
        enableLights(true)
      }
    } else null
    // Calling this again is harmless, because creating a channel whose id already exists does not
    // add a second one.
    notificationChannel?.run { notificationManager.createNotificationChannel(this) }
  }

  companion object {
    const val DEFAULT_CHANNEL = "default"
  }
}
