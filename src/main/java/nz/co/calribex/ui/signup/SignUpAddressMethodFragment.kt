/*
 * Lets a person signing up pick a neighbourhood, either by typing an address or from the device
 * location. Tapping the device option asks MainActivity for fine-location permission and then runs
 * a chain of steps: check location settings, take one high-accuracy fix, fetch nearby
 * neighbourhoods, show a picker, and send a lite sign-up. That sign-up uses the email and password
 * from the fragment arguments plus the chosen neighbourhood id. Each step hands its result to the
 * next on the main thread, and all requests share one CompositeSubscription that is cleared in
 * onStop. The progress indicator goes on when the chain starts and off at whichever step ends it.
 */
package nz.co.calribex.ui.signup

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.activity.MainActivity.PermissionRequest
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.account.SignUpLiteUserRequest
import nz.co.calribex.services.authentication.CreateUserResponse
import nz.co.calribex.services.registration.NearbyNeighbourhoodListResponse
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.BundleDelegate
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.RxLocationSettingService
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.showAlert

import pl.charmas.android.reactivelocation.ReactiveLocationProvider

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.plusAssign
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Sign Up Address Method Screen")
class SignUpAddressMethodFragment : InjectionChildFragment(), TitleProvider {

    @Inject lateinit var apiService: ApiService

    @Inject lateinit var reactiveLocationProvider: ReactiveLocationProvider
    @Inject lateinit var rxLocationSettingService: RxLocationSettingService
    @Inject lateinit var googleApiClient: GoogleApiClient

    private lateinit var unbinder: Unbinder

    private val subscriptions = CompositeSubscription()
    /**
     * Code returned by MainActivity.requestPermission, kept so that onActivityResult resumes the
     * location flow only for the request this fragment made.
     */
    private var permissionRequestCode: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_address_method

    override fun getTitle(): String = ""

    override fun isToolbarFloating(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onStop() {
        super.onStop()
        // clear() unsubscribes pending requests but leaves the set usable, so the same instance
        // can take new subscriptions if the fragment starts again.
        subscriptions.clear()
    }

    @OnClick(R.id.use_device_button, R.id.enter_address_button)
    fun onClick(view: View) {
        when (view.id) {
            R.id.enter_address_button -> {
                // Passes the same arguments on, so the email and password from the previous screen
                // reach the address screen.
                navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS, arguments)
            }

            R.id.use_device_button -> {
                requestLocationPermission()
            }
        }
    }

    private fun requestLocationPermission() {
        val activity = activity as MainActivity
        permissionRequestCode = activity.requestPermission(arrayOf(PermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION)))

        // A zero code is treated as permission already held, so the lookup starts at once; any
        // other code waits for onActivityResult.
        if (permissionRequestCode == 0) {
            onPermissionGranted()
        }
    }

    private fun onPermissionGranted() {
        progressDisplay.showProgress(true)
        // Only thrown errors reach the error callback; timeouts and disabled location arrive as
        // LocationResult values instead.
        subscriptions += requestPermission()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleLocationResult, { error ->
                progressDisplay.showProgress(false)
                Timber.e(error, "Location lookup failed")
                context?.let { it.showAlert(error) }
            })
    }

    private fun handleLocationResult(locationResult: LocationResult) {
        val success = locationResult is LocationResult.Success
        // On success the progress stays visible, because getNearbyLocations continues the flow and
        // handleNearbyLocations hides it.
        if (!success) {
            progressDisplay.showProgress(false)
        }
        when (locationResult) {
            LocationResult.TimedOut -> {
                context?.let {
                    it.showAlert("Sorry, your location cannot be determined. Timeout.")
                }
            }

            LocationResult.Disabled -> {
                context?.let {
                    it.showAlert("Please enable location on this device.")
                }
            }

            is LocationResult.Success -> {
                getNearbyLocations((locationResult as LocationResult.Success).location)
            }
        }
    }

    private fun getNearbyLocations(location: Location) {
        subscriptions += apiService
            .getNearbyNeighbourhoods(location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> handleNearbyLocations(result) })
    }

    private fun handleNearbyLocations(result: ApiResult<NearbyNeighbourhoodListResponse>) {
        // Hidden before branching, so each branch below leaves the indicator off.
        progressDisplay.showProgress(false)

        if (result is ApiResult.Success) {
            showLocationsPickerDialog(result.data.neighbourhoods)
        } else if (result is ApiResult.Failure.Server) {
            context?.let { it.showAlert("Error getting near by locations. Please try again.") }
            Timber.e("Get nearby location request failed. Code: ${result.code}")
        } else if (result is ApiResult.Failure.Network) {
            context?.let { it.showAlert(result.error) }
        }
    }

    private fun showLocationsPickerDialog(neighbourhoods: List<Neighbourhood>) {
        // context!! throws if the fragment is detached when this runs; tapping the item at
        // position p signs up with neighbourhoods[p].
        MaterialDialog.Builder(context!!)
            .title("Select your neighbourhood")
            .items(neighbourhoods)
            .itemsCallback { _, _, position, _ -> signUpLiteUser(neighbourhoods[position]) }
            .show()
    }

    private fun signUpLiteUser(neighbourhood: Neighbourhood) {
        progressDisplay.showProgress(true)

        // Captures the chosen neighbourhood so handleSignUpResult can attach it to the returned
        // user.
        val responseAction: (ApiResult<CreateUserResponse>) -> Unit = {
            result -> handleSignUpResult(result, neighbourhood)
        }

        // arguments!! requires the fragment to have been created with a bundle holding both email
        // and password.
        subscriptions += apiService
            .signUpLiteUser(SignUpLiteUserRequest(arguments!!.email, arguments!!.password, neighbourhood.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseAction)
    }

    private fun handleSignUpResult(result: ApiResult<CreateUserResponse>, neighbourhood: Neighbourhood) {
        progressDisplay.showProgress(false)

        if (result is ApiResult.Success) {
            val user = result.data.user
            // The picked neighbourhood is set on the user before it is stored, so LoginInfo holds
            // the neighbourhood the person chose.
            user.neighbourhood = neighbourhood

            LoginInfo.setUser(user)

            val verifyAddressBundle = Bundle()
            // Only the email is passed on; the password is not put in the new bundle.
            verifyAddressBundle.email = arguments!!.email
            navigator.navigate(ViewType.SIGNUP_VERIFY_ADDRESS_SPLASH, verifyAddressBundle)
        } else if (result is ApiResult.Failure.Server) {
            context?.let { it.showAlert("Error signing up user. Please try again.") }
            Timber.e("Sign up user request failed. Code: ${result.code}")
        } else if (result is ApiResult.Failure.Network) {
            context?.let { it.showAlert(result.error) }
        }
    }

    /**
     * Maps the settings check to a LocationResult: Disabled when location is off, otherwise the
     * first fix wrapped as Success, or TimedOut if no fix arrives in time.
     */
    private fun requestPermission(): Observable<LocationResult> {

        return rxLocationSettingService.getLocationEnabledObservable(googleApiClient)
            .flatMap { locationEnabled ->
                if (locationEnabled) {
                    // Asks for updates every 100 ms but limits them to one; first() completes
                    // after that fix, and after 15 seconds with no fix the timeout switches to a
                    // single TimedOut.
                    reactiveLocationProvider
                        .getUpdatedLocation(LocationRequest
                            .create()
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setInterval(100)
                            .setNumUpdates(1)
                        )
                        .first()
                        .map{ location -> LocationResult.Success(location) as LocationResult }
                        .timeout(15, TimeUnit.SECONDS, Observable.just(LocationResult.TimedOut))
                } else {
                    Observable.just(LocationResult.Disabled)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks are needed: the result must report a grant and must match the code saved
        // when this fragment asked.
        if (resultCode == MainActivity.RESULT_PERMISSION_GRANTED && requestCode == permissionRequestCode) {
            onPermissionGranted()
        }
    }

    /**
     * The three outcomes of the device-location lookup; only Success carries a Location.
     */
    sealed class LocationResult {
        class Success(val location: Location): LocationResult()
        object TimedOut: LocationResult()
        object Disabled: LocationResult()
    }
}

/**
 * Backed by BundleDelegate under a fixed key; read from the fragment arguments and written into
 * the bundle for the splash screen in both sign-up fragments.
 */
var Bundle.email: String by BundleDelegate("key.email")

var Bundle.password: String by BundleDelegate("key.password")
