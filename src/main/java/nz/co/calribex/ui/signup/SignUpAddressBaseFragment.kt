/*
 * An abstract sign-up step that lets the user type an address, shows live suggestions from the API
 * and submits the chosen one. Text typed while the field is focused goes through an Rx pipeline
 * that debounces it, queries autocomplete only past three characters, and turns replies into
 * TextChangeResult states that drive the adapter and progress bar. Picking a suggestion calls
 * onAddressSelected, which posts the address; handleAddressResponse then navigates on success,
 * opens a pick-list dialog on result -103 or offers sign-in on -105. Every subscription goes into
 * one CompositeSubscription that onDestroyView clears.
 */
package nz.co.calribex.ui.signup

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.model.Address
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.MessageResponseException
import nz.co.calribex.services.registration.AddressAutoCompleteRequest
import nz.co.calribex.services.registration.AddressResponse
import nz.co.calribex.services.registration.SignUpAddressRequest
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.NetworkLogAlertUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.getDefaultProgressProgressDialog
import nz.co.calribex.util.handleApiFailure
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FloatingAutoCompleteTextView
import nz.co.calribex.view.ProgressDisplay
import retrofit2.adapter.rxjava.ApiResult
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Subclasses change the flow through the open hooks onAddressSelected, onDialogAddressSelected,
 * onAddressRequestSuccess and getEmailAddress; the rest of the pipeline is shared.
 */
abstract class SignUpAddressBaseFragment : ChildFragment() {

    @BindView(R.id.txtAddress)
    lateinit var addressField: FloatingAutoCompleteTextView

    @Inject
    lateinit var apiService: ApiService

    @BindView(R.id.address_progress_bar)
    lateinit var progressBar: ProgressBar

    /**
     * clear() in onDestroyView unsubscribes and empties this composite but leaves it usable, so a
     * recreated view can add new subscriptions to the same instance.
     */
    private val subscriptions = CompositeSubscription()
    private lateinit var unbinder: Unbinder
    private lateinit var autoCompleteAdapter: AutoCompleteAdapter
    /**
     * Lazy, so the dialog is built on first show; context!! throws if that first show happens
     * while the fragment is detached.
     */
    private val progressDialog: ProgressDialog by lazy {
        getDefaultProgressProgressDialog(context!!)
    }

    /**
     * The one ProgressDisplay handed out by getProgressDisplay and driven by showProgressDialog
     * and dismissProgressDialog, so every caller toggles the same dialog.
     */
    private val progressDisplay = object : ProgressDisplay {
        override fun showProgress(show: Boolean) {
            if (show) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        override fun isShowing(): Boolean = progressDialog.isShowing
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService is set before any lifecycle code can
        // use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come first, because addressField and progressBar are lateinit and are used
        // just below.
        unbinder = ButterKnife.bind(this, view)
        autoCompleteAdapter = AutoCompleteAdapter(context!!)
        // The dropdown filters locally from one character, while the network query below needs at
        // least four.
        addressField.setThreshold(1)
        addressField.setDropDownWidth(UiUtils.deviceWidth(context))
        bindAddressFieldTextChanges()

        addressField.setAdapter(autoCompleteAdapter)
        // i indexes the adapter's current, possibly filtered, list, so getItem(i) returns the row
        // the user tapped.
        addressField.setOnItemClickListener { _, view1, i, _ ->
            val address = autoCompleteAdapter.getItem(i)
            Timber.d("Selection->${address?.name}")
            addressField.setText(address?.name)
            UiUtils.closeSoftKeyboard(context, view1)
            if (address != null) {
                onAddressSelected(address)
            }
        }

    }

    private fun bindAddressFieldTextChanges() {
        val focus = RxView.focusChanges(addressField)
        val textChanges = RxTextView.textChangeEvents(addressField)
        // combineLatest pairs the latest focus state with the latest text event and the filter
        // keeps only focused pairs; skip(1) drops the first pair that gets through, such as the
        // one made when the field first gains focus with its current text. The 400 ms debounce
        // sends only settled text, and switchMap drops the reply to an older query once newer text
        // arrives.
        val subscription = Observable.combineLatest(focus, textChanges, { b, t -> Pair(b, t) })
                .filter { it.first }
                .map { it.second }
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .map { it.text().toString() }
                .switchMap({ address ->
                    if (address.length > 3) {
                        // Only text longer than three characters is queried: "12 M" (4) makes a
                        // request, "12 " (3) gives BelowMinLength. startWith(Loading) shows the
                        // spinner before the reply arrives.
                        apiService.getAddressAutoComplete(AddressAutoCompleteRequest(address, "New Zealand"))
                                .map {
                                    // The map yields Error, ValidResults or null, and null is
                                    // possible when the error or the body is null; the
                                    // subscriber's null branch takes that case.
                                    if (it.isError()) {
                                        it.error()?.let { TextChangeResult.Error(it) }
                                    } else if (it.response()?.isSuccessful == false) {
                                        // A reply that is not successful is wrapped so it is
                                        // logged like a transport error.
                                        TextChangeResult.Error(MessageResponseException(it.response()))
                                    } else {
                                        it.response()?.body()?.let { TextChangeResult.ValidResults(it) }
                                    }
                                }
                                .startWith(TextChangeResult.Loading)
                    } else
                        Observable.just(TextChangeResult.BelowMinLength)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addressResult ->
                    when (addressResult) {
                        is TextChangeResult.Loading -> {
                            // Each state clears the adapter first, so suggestions from earlier
                            // text never stay next to newer ones.
                            autoCompleteAdapter.clear()
                            progressBar.visibility = View.VISIBLE
                        }
                        is TextChangeResult.BelowMinLength -> {
                            autoCompleteAdapter.clear()
                            progressBar.visibility = View.GONE
                        }
                        is TextChangeResult.Error -> {
                            NetworkLogAlertUtils.errorIgnoreNetwork(addressResult.throwable, "Error loading address auto completion")
                            autoCompleteAdapter.clear()
                            progressBar.visibility = View.GONE
                        }
                        is TextChangeResult.ValidResults -> {
                            autoCompleteAdapter.clear()
                            progressBar.visibility = View.GONE
                            // An empty result list leaves the dropdown empty.
                            if (addressResult.results.isNotEmpty())
                                autoCompleteAdapter.addAll(addressResult.results)
                        }
                        // A null result changes nothing on screen.
                        null -> {}
                    }
                },
                        { NetworkLogAlertUtils.errorIgnoreNetwork(it, "Error loading address auto complete") })
        subscriptions += subscription
    }

    /**
     * Sends the trimmed name, or an empty string when the name is null, with an empty invitation
     * code.
     */
    protected open fun onAddressSelected(address: Address) {
        val email = arguments!!.email
        performAddressRequest(email, address.name?.trim() ?: "", "")
    }

    protected open fun onDialogAddressSelected(address: Address) {
        onAddressSelected(address)
    }

    /**
     * The progress dialog opens before the request and closes in the subscriber before the result
     * is handled.
     */
    protected fun performAddressRequest(email: String, address: String, invitationCode: String) {

        showProgressDialog()
        val subscription = apiService.setSignUpAddress(SignUpAddressRequest(email, address, invitationCode = invitationCode)).applySchedulers()
                .subscribe { result ->
                    dismissProgressDialog()
                    handleAddressResponse(result, email)
                }
        subscriptions += subscription
    }

    /**
     * The ApiResult.Success branch reads the body's result code and the ApiResult.Failure branch
     * hands off to handleApiFailure.
     */
    private fun handleAddressResponse(result: ApiResult<AddressResponse>, email: String) {
        if (result is ApiResult.Success) {
            val response = result.data

            if (response == null) {
                context?.let { it.showAlert("Something went wrong loading address. Please try again.") }
                Timber.e("Address request error. No body")
                return
            }
            if (response.isSuccess()) {
                onAddressRequestSuccess(response)
            } else if (response.result == -103) {
                showAddressesDialog()
            } else if (response.result == -105) {
                // Offers sign-in and passes the entered email under "EMAIL" so the next screen can
                // reuse it.
                AlertDialog.Builder(context!!)
                        .setMessage(response.message)
                        .setPositiveButton("Sign in", { dialogInterface: DialogInterface, i: Int ->
                            val bundle = Bundle()
                            bundle.putString("EMAIL", email)
                            navigator.navigate(ViewType.SIGN_IN, bundle)
                        })
                        .setNegativeButton("Cancel", null)
                        .show()
            } else if (!response.message.isNullOrEmpty()) {
                AlertUtils.simpleMessageAlert(context, response.message)
            } else {
                context?.let { it.showAlert("Something went wrong loading address. Please try again.") }
                Timber.e("Error in Address Request. Result: ${response.result}")
            }
        } else if (result is ApiResult.Failure) {
            context?.let {
                it.handleApiFailure(result, "loading address")
            }
        }
    }

    /**
     * Re-queries autocomplete with the trimmed field text, with no length check, and lists the
     * results in a dialog. A pick writes the label into the field and passes addresses[i] to
     * onDialogAddressSelected; on error the dialog is only dismissed after logging.
     */
    fun showAddressesDialog() {
        showProgressDialog()
        val subscription = apiService.getAddressAutoComplete(AddressAutoCompleteRequest(addressField.text.toString().trim(), "New Zealand"))
                .extractRetrofitResultResponse()
                .applySchedulers()
                .subscribe({ addresses ->
                    dismissProgressDialog()
                    MaterialDialog.Builder(activity!!)
                            .title("Select your address to continue")
                            .dividerColorRes(R.color.gray_border)
                            .items(addresses as ArrayList<Address>)
                            .itemsCallback { _, _, i, charSequence ->
                                addressField.setText(charSequence)
                                onDialogAddressSelected(addresses[i])
                            }
                            .positiveText(R.string.cancel)
                            .show()
                },
                        {
                            NetworkLogAlertUtils.errorIgnoreNetwork(it, "Error loading address auto complete")
                            dismissProgressDialog()
                        })
        subscriptions += subscription
    }

    /**
     * The response's neighbourhood fills in the user's only when the user has none. The email
     * comes from getEmailAddress, and the value returned by LoginInfo.setUser goes to the next
     * screen under "key.user".
     */
    protected open fun onAddressRequestSuccess(addressResponse: AddressResponse) {
        val bundle = Bundle()
        if (addressResponse.user.getNeighbourhood() == null) {
            addressResponse.user.setNeighbourhood(addressResponse.neighbourhood)
        }
        addressResponse.user.emailAddress = getEmailAddress()
        bundle.putSerializable("key.user", LoginInfo.setUser(addressResponse.user))
        navigator.navigate(ViewType.SIGNUP_CREATE_USER, bundle)
    }

    protected open fun getEmailAddress(): String? {
        // This reads "key.email", while onAddressSelected reads arguments!!.email; subclasses may
        // override this one.
        return arguments!!.getString("key.email")
    }

    override fun getProgressDisplay(): ProgressDisplay {
        return progressDisplay
    }

    protected fun showProgressDialog() {
        progressDisplay.showProgress(true)
    }

    protected fun dismissProgressDialog() {
        progressDisplay.showProgress(false)
    }

    /**
     * States that the suggestion pipeline emits; each branch in the subscriber resets the adapter
     * and the progress bar in its own way.
     */
    sealed class TextChangeResult {
        object BelowMinLength : TextChangeResult()
        object Loading : TextChangeResult()
        class Error(val throwable: Throwable) : TextChangeResult()
        class ValidResults(val results: List<Address>) : TextChangeResult()
    }

    /**
     * Unbinding and clearing the subscriptions here stops a late network reply from touching views
     * that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        subscriptions.clear()
    }

    /**
     * allAddress keeps the full network result so local filtering can narrow it and later widen it
     * again without a new request.
     */
    private class AutoCompleteAdapter(context: Context) : ArrayAdapter<Address>(context, R.layout.list_item, R.id.item), Filterable {
        private var allAddress = emptyList<Address>()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val header = view.findViewById<View>(R.id.item_header)
            view.findViewById<TextView>(R.id.item).apply {
                text = getItem(position)?.name
            }
            // The header shows only above the first row.
            header.visibility = if (position == 0) View.VISIBLE else View.GONE

            return view
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Empty input returns every address; otherwise it keeps names containing the text
                 * without regard to case, so "main" keeps "12 Main St".
                 */
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    val value = FilterResults()
                    val filter = constraint.toString()
                    if (filter.isEmpty()) {
                        value.values = allAddress
                        value.count = allAddress.size
                        return value
                    } else {
                        val temp = arrayListOf<Address>()
                        allAddress.forEach { address ->
                            if (address.name.contains(filter, true)) {
                                temp.add(address)
                            }
                        }
                        value.values = temp
                        value.count = temp.size
                    }

                    return value
                }

                /**
                 * The picked item's name becomes the field's text.
                 */
                override fun convertResultToString(resultValue: Any): CharSequence {
                    return (resultValue as Address).name
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    // Calls ArrayAdapter.clear directly, skipping the override below, so
                    // allAddress survives; otherwise one filter pass would wipe the source list.
                    super@AutoCompleteAdapter.clear()
                    if (results.count > 0) {
                        val temp = results.values as List<Address>
                        temp.forEach { add(it) }
                    }
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Stores the list as the filter source and also shows it.
         */
        fun addAll(addresses: List<Address>) {
            allAddress = addresses
            super.addAll(addresses)
        }

        /**
         * Empties the filter source as well, so filtering shows nothing until addAll supplies new
         * results.
         */
        override fun clear() {
            super.clear()
            allAddress = emptyList()
        }
    }
}
