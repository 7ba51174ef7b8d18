/*
 * Shows a dialog asking an unverified user to verify their address. One button opens the address
 * verification view with the stored user's email, and the other only closes the dialog.
 */
package nz.co.calribex.ui.unverified

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import nz.co.calribex.R
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo

class UnverifiedDialogs {

    companion object {

        @JvmStatic
        fun showVerifyDialog(context: Context, navigator: Navigator) {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_verify, null)
            // show() both displays the dialog and returns it, so the button listeners below can
            // dismiss it.
            val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .show()

            dialogView.findViewById<Button>(R.id.verify_address_button)
                .setOnClickListener {
                    val args = Bundle()
                    // This is null when no user is stored, and the bundle then holds a null email.
                    args.putString("key.email", LoginInfo.getUser()?.emailAddress)
                    navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, args)
                    dialog.dismiss()
                }
            dialogView.findViewById<Button>(R.id.dismiss_button)
                .setOnClickListener { dialog.dismiss() }
        }
    }
}
