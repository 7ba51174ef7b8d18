/*
 * Loads a post's buyers from the API and lets the user pick one to mark the post as sold or taken.
 * show() turns on the progress display and subscribes to getBuyers, adding the subscription to the
 * shared CompositeSubscription. handleBuyersResult turns progress off and either shows the buyer
 * list or an alert. Tapping a row opens a confirmation alert, and only a confirmed pick closes the
 * list and hands the buyer to onSold. BuyerBinder draws each row and forwards its taps.
 */
package nz.co.calribex.ui.buysell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.otto.Bus
import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.buysell.BuyersResponse
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.inflate
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.ProgressDisplay
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class BuyerPickerDialog(val context: Context,
                        val post: Post,
                        val apiService: ApiService,
                        val subscriptions: CompositeSubscription,
                        val progressDisplay: ProgressDisplay,
                        val bus: Bus,
                        val onSold: (buyer: BuyersResponse.Buyer) -> Unit) {

    fun show() {
        progressDisplay.showProgress(true)

        // The subscribe error handler only logs. Progress is turned off only in
        // handleBuyersResult.
        val subscription = apiService.getBuyers(post.id)
                .applySchedulers()
                .subscribe(
                        { result ->
                            handleBuyersResult(result)
                        },
                        { e ->
                            Timber.e(e)
                        }
                )

        subscriptions +=  subscription
    }

    /**
     * There are four outcomes. A success with isSuccess true shows the picker. A success with
     * isSuccess false shows the server's message, or the default when the message is null. A
     * server failure shows the default message and logs the status code. A network failure shows
     * its error text.
     */
    private fun handleBuyersResult(result: ApiResult<BuyersResponse>) {
        progressDisplay.showProgress(false)

        val defaultErrorMessage = "Error getting buyers. Please try again."

        when (result) {
            is ApiResult.Success -> {
                if (result.data.isSuccess) {
                    showDialog(result.data.buyers)
                } else {
                    context.showAlert(result.data.message ?: defaultErrorMessage)
                }
            }
            is ApiResult.Failure.Server -> {
                context.showAlert(defaultErrorMessage)
                Timber.e("Get buyer request failed. Code: ${result.code}")
            }
            is ApiResult.Failure.Network ->
                context.showAlert(result.error)
        }
    }

    private fun showDialog(buyers: List<BuyersResponse.Buyer>) {
        // Assigned once the dialog is shown; the click handler needs it to dismiss the picker.
        lateinit var pickerDialog: MaterialDialog

        // Confirming in the alert runs the lambda, which dismisses the picker and then calls
        // onSold. Cancelling the alert leaves the picker open for another choice.
        val adapter = BuyerBinder { buyer ->
            showConfirmationDialog(buyer) {
                pickerDialog.dismiss()
                onSold(it)
            }
        }.toAdapter()
        adapter.replaceAllItems(buyers)

        // pickerDialog is assigned here before any row can be tapped, so the lateinit read in the
        // click lambda is set by then. A categoryFlag of exactly "selling" gives "Mark as sold
        // to..."; any other value, null included, gives "Mark as taken by...".
        pickerDialog = MaterialDialog.Builder(context)
                .title("Mark as ${if (post.categoryFlag == "selling") "sold to" else "taken by"}...")
                .adapter(adapter, LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                .negativeText("Cancel")
                .show()
    }

    private fun showConfirmationDialog(buyer: BuyersResponse.Buyer, onPicked: (buyer: BuyersResponse.Buyer) -> Unit) {
        // This uses the same categoryFlag check as the picker title, so the message and the
        // positive button agree with it.
        AlertDialog.Builder(context)
                .setMessage("Mark as ${if (post.categoryFlag == "selling") "sold to" else "taken by"} ${buyer.name}")
                .setPositiveButton(if (post.categoryFlag == "selling") "Mark as Sold" else "Mark as taken") { dialog, _ -> onPicked(buyer) }
                .setNegativeButton("Cancel", null)
                .show()
    }


    data class Model(
            val buyers: List<BuyersResponse.Buyer>?,
            val selectedBuyer: BuyersResponse.Buyer?
    )

    class BuyerBinder(val onClick: (buyer: BuyersResponse.Buyer) -> Unit) : ViewBinder<BuyersResponse.Buyer> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.list_item_buyer)
        }

        /**
         * Each bind sets a new click listener capturing this model, so a recycled row reports the
         * buyer it currently shows.
         */
        override fun bind(model: BuyersResponse.Buyer, view: View) {
            ImageUtils.displayAvatarImage(model.avatarUrl, view.findViewById<RoundedImageView>(R.id.buyer_avatar))

            view.findViewById<TextView>(R.id.buyer_name).text = model.name

            view.setOnClickListener { onClick(model) }
        }
    }
}
