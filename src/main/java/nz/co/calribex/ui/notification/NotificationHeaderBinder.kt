/*
 * Binds the notification list's section headers by showing the title and a clear button. The
 * button's click is wired once in initView and calls the supplied callback.
 */
package nz.co.calribex.ui.notification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate

class NotificationHeaderBinder(val clearAllListener: () -> Unit) : ViewBinder<NotificationListModel.SectionHeader> {

  override fun createView(parent: ViewGroup): View {
    return parent.inflate(R.layout.list_subheader_notifications, false);
  }

  override fun initView(view: View) {
    view.findViewById<TextView>(R.id.clear_button).setOnClickListener {
      clearAllListener.invoke()
    }
  }

  override fun bind(model: NotificationListModel.SectionHeader, view: View) {
    val clearButton = view.findViewById<TextView>(R.id.clear_button)
    // The clear button is hidden for the "All" section (matched ignoring case), so only other
    // headers such as "New" offer clearing.
    clearButton.visibility = when (model.title.equals("All", ignoreCase = true)) {
      true -> View.GONE
      false -> View.VISIBLE
    }
    view.findViewById<TextView>(R.id.header_text).text = model.title
  }
}
