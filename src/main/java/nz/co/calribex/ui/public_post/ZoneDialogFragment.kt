/*
 * Runs a dialog where the user drills down through location lists (an optional nearby list, then
 * regions, districts and optionally neighbourhoods), showing one child list fragment at a time.
 * Every child pick and every back press dispatches a new Model to the Store. The Store's render
 * lambda rebuilds the header, reports the selection to the injected Callbacks unless the update is
 * degraded, and either swaps the child fragment or dismisses the dialog. The @Arg flags and the
 * public region, nearby, district and neighbourhood fields feed the first Model, so all of them
 * must be set before onCreateView. The nested Dagger Module injects each child list with this
 * dialog as its callbacks.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import dagger.Binds
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.District
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Region
import nz.co.calribex.model.Zone
import nz.co.calribex.services.ApiService
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.view.AnchoredDialogFragment

@FragmentWithArgs
class ZoneDialogFragment : AnchoredDialogFragment(),
        HasAndroidInjector,
        RegionListFragment.Callbacks,
        DistrictListFragment.Callbacks,
        SimpleNeighbourhoodListFragment.Callbacks,
        NearbyListFragment.Callbacks {
    @Arg
    var showNeighbourhood: Boolean = false

    @Arg
    var showNearBy: Boolean = false

    @Arg
    var useAccountNeighbourhood: Boolean = false

    @Arg
    var showUserNeighbourhood: Boolean = false

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var callbacks: Callbacks

    @Inject
    lateinit var apiService: ApiService

    /**
     * The initial region, read only when onCreateView builds the first Model and picks
     * firstScreen, so setting it later does not change the store.
     */
    var region: Region? = null
    /**
     * Besides seeding isNearBy, each render of the user list passes this field, not the model's
     * isNearBy, to NearbyListFragmentBuilder.
     */
    var nearby: Boolean? = null
    var district: District? = null
    var neighbourhood: Neighbourhood? = null
    /**
     * Assigned in onCreateView before the store is created, since the render lambda binds the
     * header into it.
     */
    private lateinit var binding: ViewBinding<DialogHeaderBinder.Model>

    enum class Screen {
        USER_NEIGHBOURHOOD_LIST,
        REGION_LIST,
        DISTRICT_LIST,
        NEIGHBOURHOOD_LIST,
        DISMISS
    }

    enum class Transition {
        FORWARD,
        BACKWARD,
        NONE
    }

    /**
     * Holds the whole dialog state. A non-null isNearBy means a nearby choice was made, and it
     * wins over the zone when reporting. The transition only selects the animation for the next
     * fragment swap.
     */
    data class Model(
            val zone: Zone,
            val isNearBy: Boolean? = null,
            val showNearby: Boolean = false,
            val userAccountNeighbourhood: Boolean = false,
            val transition: Transition,
            val screen: Screen
    )

    /**
     * Created in onCreateView, and onBackPressed and all four child callbacks dispatch into it, so
     * none of them may run before the view exists.
     */
    lateinit var store: Store<Model>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, as dagger-android expects, so the injected fields are set
        // before later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg flags from the arguments bundle, which must happen before onCreateView
        // and onBackPressed read them.
        FragmentArgs.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binder = DialogHeaderBinder(
                onBackClicked = { onBackPressed() },
                onCloseClicked = { dismiss() }
        )

        // The base layout root must be a ViewGroup, or this cast throws.
        binding = binder.toBinding(view as ViewGroup)

        // Chooses the entry screen from the seeds. For example, region set and district null gives
        // DISTRICT_LIST. Region and district both set with showNeighbourhood false also gives
        // DISTRICT_LIST, with that district passed as selected.
        val firstScreen = when {
            showUserNeighbourhood && region == null -> Screen.USER_NEIGHBOURHOOD_LIST
            region == null -> Screen.REGION_LIST
            district == null -> Screen.DISTRICT_LIST
            showNeighbourhood -> Screen.NEIGHBOURHOOD_LIST
            else -> Screen.DISTRICT_LIST
        }

        // Renders the header, reports the selection and shows the list for the current screen
        store = Store(Model(Zone(region, district, neighbourhood), nearby, showNearBy, useAccountNeighbourhood, Transition.NONE, firstScreen)) { model, degraded ->
            val (zone, isNearBy, showNearby, userAccountNeighbourhood, transition, screen) = model

            binding.bind(
                    DialogHeaderBinder.Model(
                            title = when (screen) {
                                Screen.USER_NEIGHBOURHOOD_LIST -> "Location"
                                Screen.REGION_LIST -> "All Regions"
                                // These two screens need region, or district respectively, set in
                                // the zone, or the !! throws.
                                Screen.DISTRICT_LIST -> zone.region!!.name
                                Screen.NEIGHBOURHOOD_LIST -> zone.district!!.name
                                Screen.DISMISS -> null
                            },
                            showBack = (screen != Screen.USER_NEIGHBOURHOOD_LIST) && (screen != Screen.REGION_LIST || showUserNeighbourhood)
                    )
            )

            if (!degraded) {
                // Checks run from most specific to least. After a district pick with
                // showNeighbourhood false, isNearBy and neighbourhood are null, so
                // onDistrictSelected fires. An empty Zone() reports onRegionSelected(null).
                when {
                    isNearBy != null -> callbacks.onNearbySelected(isNearBy)
                    zone.neighbourhood != null -> callbacks.onNeighbourhoodSelected(zone.neighbourhood!!)
                    zone.district != null -> callbacks.onDistrictSelected(zone.district!!)
                    else -> callbacks.onRegionSelected(zone.region)
                }
            }

            val fragment = when (screen) {
                Screen.USER_NEIGHBOURHOOD_LIST -> NearbyListFragmentBuilder().apply {
                    // The !! is needed because a mutable property cannot be smart-cast.
                    if (nearby != null) {
                        nearby(nearby!!)
                    }
                    showNearby(showNearby)
                    useAccountNeighbourhood(userAccountNeighbourhood)
                }.build()
                Screen.REGION_LIST -> RegionListFragment()
                // Passes the zone's current district or neighbourhood so the list receives the
                // existing choice.
                Screen.DISTRICT_LIST -> DistrictListFragmentBuilder(zone.region!!).selectedDistrict(zone.district).build()
                Screen.NEIGHBOURHOOD_LIST -> SimpleNeighbourhoodListFragmentBuilder(zone.district!!).selectedNeighbourhood(zone.neighbourhood).build()
                Screen.DISMISS -> null
            }

            // DISMISS is the only screen that maps to no fragment, so reaching it closes the
            // dialog instead of swapping.
            if (fragment == null) {
                dismiss()
            } else {
                val transaction = childFragmentManager.beginTransaction()

                // NONE sets no custom animation, as on the first render and on picks that end in
                // DISMISS.
                when (transition) {
                    Transition.FORWARD -> transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    Transition.BACKWARD -> transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                    else -> {}
                }

                transaction.replace(R.id.container, fragment)
                // Every swap pushes a back-stack entry under this same name, whatever the screen.
                transaction.addToBackStack("DistrictListFragment")
                transaction.commit()
            }
        }

        return view
    }

    override fun getLayoutRes(): Int = R.layout.fragment_title_dialog_container

    /**
     * Steps back one screen; the header back button also calls it. On NEIGHBOURHOOD_LIST with
     * showNeighbourhood true, the zone keeps its region and drops district and neighbourhood, so
     * DISTRICT_LIST can still take its title from the region. With no district, the zone is
     * emptied. It always returns true.
     */
    override fun onBackPressed(): Boolean {
        // Restores showNearby and userAccountNeighbourhood from the args, because the pick
        // handlers below build Models that reset them to false.
        store.dispatch { model ->
            model.copy(
                    zone = when {
                        model.zone.district != null && !showNeighbourhood -> Zone()
                        model.zone.district != null && showNeighbourhood -> model.zone.copy(district = null, neighbourhood = null)
                        else -> Zone()
                    },
                    isNearBy = null,
                    showNearby = showNearBy,
                    transition = Transition.BACKWARD,
                    userAccountNeighbourhood = useAccountNeighbourhood,
                    screen = when (model.screen) {
                        Screen.NEIGHBOURHOOD_LIST -> Screen.DISTRICT_LIST
                        Screen.DISTRICT_LIST -> Screen.REGION_LIST
                        // Back from REGION_LIST goes to the user list only when this dialog shows
                        // it; otherwise back closes the dialog.
                        Screen.REGION_LIST -> if (showUserNeighbourhood) Screen.USER_NEIGHBOURHOOD_LIST else Screen.DISMISS
                        Screen.USER_NEIGHBOURHOOD_LIST -> Screen.DISMISS
                        Screen.DISMISS -> Screen.DISMISS
                    }
            )
        }

        return true
    }

    /**
     * No dim is applied behind the dialog, and its height wraps its content.
     */
    override fun getDimAmount(): Float = 0F

    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * The fixed 300 dp width is converted to pixels, which needs an attached context.
     */
    override fun getWidth(): Int = context!!.dpToPixel(300F)

    /**
     * Builds a fresh Model instead of copying, so showNearby falls back to its default false, then
     * slides forward to the district list for this region.
     */
    override fun onRegionSelected(region: Region) {
        store.dispatch { model ->
            Model(
                    zone = model.zone.copy(region = region),
                    screen = Screen.DISTRICT_LIST,
                    transition = Transition.FORWARD,
                    isNearBy = null,
                    userAccountNeighbourhood = false
            )
        }
    }

    /**
     * Clears any earlier neighbourhood. Without the neighbourhood step the screen becomes DISMISS,
     * so the render reports this district and closes the dialog.
     */
    override fun onDistrictSelected(district: District) {
        store.dispatch { model ->
            Model(
                    zone = model.zone.copy(district = district, neighbourhood = null),
                    screen = if (showNeighbourhood) {
                        Screen.NEIGHBOURHOOD_LIST
                    } else {
                        Screen.DISMISS
                    },
                    transition = if (showNeighbourhood) {
                        Transition.FORWARD
                    } else {
                        Transition.NONE
                    },
                    isNearBy = null,
                    userAccountNeighbourhood = false
            )
        }
    }

    /**
     * Keeps region and district in the zone, so the render reports this neighbourhood through
     * onNeighbourhoodSelected and then dismisses.
     */
    override fun onNeighbourhoodSelected(neighbourhood: Neighbourhood) {
        store.dispatch { model ->
            Model(
                    zone = model.zone.copy(neighbourhood = neighbourhood),
                    screen = Screen.DISMISS,
                    transition = Transition.NONE,
                    isNearBy = null,
                    userAccountNeighbourhood = false
            )
        }
    }

    /**
     * A null pick means browsing regions instead: the zone is cleared, REGION_LIST slides in, and
     * with isNearBy still null the render reports onRegionSelected(null). A non-null pick is
     * reported through onNearbySelected and dismisses the dialog.
     */
    override fun onNearbySelected(nearby: Boolean?) {
        store.dispatch {
            Model(
                    zone = Zone(),
                    transition = if (nearby == null) {
                        Transition.FORWARD
                    } else {
                        Transition.NONE
                    },
                    screen = if (nearby == null) {
                        Screen.REGION_LIST
                    } else {
                        Screen.DISMISS
                    },
                    isNearBy = nearby,
                    userAccountNeighbourhood = false
            )
        }
    }

    /**
     * The render calls exactly one of these per non-degraded update. onRegionSelected takes null
     * when the zone is empty, and the last two methods default to no-ops.
     */
    interface Callbacks {
        fun onRegionSelected(region: Region?)

        fun onDistrictSelected(district: District)

        fun onNeighbourhoodSelected(neighbourhood: Neighbourhood) {}

        fun onNearbySelected(nearby: Boolean) {}
    }

    @dagger.Module
    abstract class Module {
        @ContributesAndroidInjector
        abstract fun regionListFragment(): RegionListFragment

        @Binds
        abstract fun regionListFragmentCallbacks(fragment: ZoneDialogFragment): RegionListFragment.Callbacks

        @ContributesAndroidInjector
        abstract fun districtListFragment(): DistrictListFragment

        @Binds
        abstract fun districtListFragmentCallbacks(fragment: ZoneDialogFragment): DistrictListFragment.Callbacks

        @ContributesAndroidInjector
        abstract fun simpleNeighbourhoodListFragment(): SimpleNeighbourhoodListFragment

        @Binds
        abstract fun simpleNeighbourhoodListFragmentCallbacks(fragment: ZoneDialogFragment): SimpleNeighbourhoodListFragment.Callbacks

        @ContributesAndroidInjector
        abstract fun nearbyListFragment(): NearbyListFragment

        @Binds
        abstract fun nearbyListFragmentCallbacks(fragment: ZoneDialogFragment): NearbyListFragment.Callbacks
    }
}
