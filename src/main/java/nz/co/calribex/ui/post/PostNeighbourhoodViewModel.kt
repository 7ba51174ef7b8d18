/*
 * Describes each kind of row in the list for choosing where a post goes: single neighbourhoods,
 * neighbourhood collections, groups, headers, the organisation's three audience options, the
 * user's own or nearby area, and an empty-search row. Each kind that is drawn has a nested Binder
 * that implements ViewBinder. createView inflates the row layout, initView (where it is
 * overridden) sets up parts that do not depend on the model, and bind copies the model's state
 * into the row. Taps go back through callbacks given to the Binder. Selection is read from the
 * models and never changed by the binders, so the caller must rebuild the models to move the
 * selection.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.legacy.widget.Space
import nz.co.calribex.R
import nz.co.calribex.model.ViewModelIdProvider
import nz.co.calribex.services.multiple_accounts.NeighbourhoodCollection
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.message.UrlService
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.orZero
import nz.co.calribex.util.setHtml

/**
 * viewModelId gives each row a string identity: numeric ids for neighbourhoods and collections, a
 * slug for groups, the title for headers, and fixed strings for the top-level rows.
 */
sealed class PostNeighbourhoodViewModel : ViewModelIdProvider {
    data class Neighbourhood(val neighbourhood: nz.co.calribex.model.Neighbourhood, val selected: Boolean) : PostNeighbourhoodViewModel() {
        override fun viewModelId(): String = neighbourhood.id.toString()

        class Binder(val onClick:(Neighbourhood) -> Unit) : ViewBinder<Neighbourhood> {
            override fun createView(parent: ViewGroup): View {
                return parent.inflate(R.layout.post_neighbourhood_item, false)
            }

            override fun bind(model: Neighbourhood, view: View) {
                view.findViewById<TextView>(R.id.title).text = model.neighbourhood.name
                view.findViewById<TextView>(R.id.sub_title).text = model.neighbourhood.memberCount.toString() + " neighbours"
                view.findViewById<CheckBox>(R.id.checkbox).isChecked = model.selected

                // The listener is set in bind, not initView, because it captures the current
                // model; setting it again on each bind makes a reused view report the model it now
                // shows.
                view.setOnClickListener { onClick(model) }
            }
        }
    }

    data class Collection(val neighbourhoodCollection: NeighbourhoodCollection, val selected: Boolean) : PostNeighbourhoodViewModel() {
        override fun viewModelId(): String = neighbourhoodCollection.id.toString()

        /**
         * There are two callbacks: tapping the row anywhere reports the Collection for selection,
         * while tapping the "view" link in the subtitle reports only the NeighbourhoodCollection.
         */
        class Binder(val onViewClick: (NeighbourhoodCollection) -> Unit, val onClick:(Collection) -> Unit) : ViewBinder<Collection> {
            override fun createView(parent: ViewGroup): View {
                return parent.inflate(R.layout.post_neighbourhood_item, false)
            }

            override fun bind(model: Collection, view: View) {
                view.findViewById<TextView>(R.id.title).text = model.neighbourhoodCollection.name
                view.findViewById<CheckBox>(R.id.checkbox).isChecked = model.selected
                view.setOnClickListener { onClick(model) }
                // The handler passed to setHtml runs onViewClick for this collection; for example,
                // memberCount 45 gives "45 neighbours (view)" with "view" as the link.
                view.findViewById<TextView>(R.id.sub_title).setHtml("${model.neighbourhoodCollection.memberCount} neighbours (<a href=\"_\">view</a>)") {
                    onViewClick(model.neighbourhoodCollection)
                }
            }
        }
    }

    data class Group(val group: nz.co.calribex.model.Group, val selected: Boolean) : PostNeighbourhoodViewModel() {
        override fun viewModelId() = group.slug

        class Binder(val onClick: (Group) -> Unit) : ViewBinder<Group> {
            /**
             * Groups share the neighbourhood item layout but hide its indent Space, so group rows
             * sit flush, while neighbourhood and collection rows keep the indent.
             */
            override fun initView(view: View) {
                val space = view.findViewById<Space>(R.id.indent_view)
                space.visibility = View.GONE
            }

            override fun createView(parent: ViewGroup): View = parent.inflate(R.layout.post_neighbourhood_item, false)

            override fun bind(model: Group, view: View) {
                view.findViewById<TextView>(R.id.title).text = model.group.name
                view.findViewById<TextView>(R.id.sub_title).text = model.group.memberCount.toString() + " neighbours"
                view.findViewById<CheckBox>(R.id.checkbox).isChecked = model.selected
                view.setOnClickListener { onClick(model) }
            }
        }
    }

    /**
     * Header has no Binder here. Its id is its title, so two headers with the same title share an
     * id.
     */
    data class Header(val title: String) : PostNeighbourhoodViewModel() {
        override fun viewModelId(): String = title
    }

    /**
     * Three mutually exclusive radio rows shown to an organisation: pick individual
     * neighbourhoods, pick collections, or all neighbourhoods.
     */
    sealed class OrganisationTopLevel : PostNeighbourhoodViewModel() {
        data class Neighbourhoods(val selected: Boolean, val neighbourhoods: List<nz.co.calribex.model.Neighbourhood>) : OrganisationTopLevel() {
            override fun viewModelId(): String = ""

            /**
             * onClick takes no argument because the row stands for one fixed option; the caller
             * decides what choosing it means.
             */
            class Binder(val onClick: () -> Unit, private val searchClick: () -> Unit) : ViewBinder<Neighbourhoods> {
                override fun createView(parent: ViewGroup): View {
                    return parent.inflate(R.layout.post_neighbourhood_pick, false)
                }

                override fun initView(view: View) {
                    view.setOnClickListener { onClick() }

                    // The search button listener is set once here; bind only toggles the button's
                    // visibility.
                    view.findViewById<Button>(R.id.search_button).setOnClickListener {
                        searchClick()
                    }
                }

                override fun bind(model: Neighbourhoods, view: View) {
                    view.findViewById<RadioButton>(R.id.radio_button).isChecked = model.selected
                    // The count suffix appears only when there are chosen neighbourhoods: three
                    // give "Pick Neighbourhoods (3)", and none gives plain "Pick Neighbourhoods".
                    view.findViewById<RadioButton>(R.id.radio_button).text = "Pick Neighbourhoods${if (model.neighbourhoods.size > 0) " (${model.neighbourhoods.size})" else ""}"
                    // The total is the sum of member counts, e.g. neighbourhoods with 100 and 250
                    // members give "350 neighbours". It is only shown when the option is selected
                    // and the list is not empty.
                    view.findViewById<TextView>(R.id.neighbourhoods_text).text = "${model.neighbourhoods.sumBy { it.memberCount }} neighbours"
                    view.findViewById<TextView>(R.id.neighbourhoods_text).visibility = if (model.selected && model.neighbourhoods.isNotEmpty()) View.VISIBLE else View.GONE
                    view.findViewById<Button>(R.id.search_button).visibility = if (model.selected) View.VISIBLE else View.GONE
                }

            }
        }

        data class Collections(val selected: Boolean, val collections: List<NeighbourhoodCollection>, val query: String?) : OrganisationTopLevel() {
            override fun viewModelId(): String = ""

            class Binder(val urlService: UrlService, val onClick: () -> Unit, private val searchClick: () -> Unit) : ViewBinder<Collections> {
                override fun createView(parent: ViewGroup): View {
                    return parent.inflate(R.layout.post_neighbourhood_collections, false)
                }

                override fun initView(view: View) {
                    view.setOnClickListener { onClick() }
                    // The help text is fixed, so it is built once in initView; TextUtils.setText
                    // renders the HTML into hint_text using urlService.
                    val text = "What are <a href=\"${UrlUtils.getUrl("/help/show/527")}\">Neighbourhood Collections</a>?"

                    TextUtils.setText(text,
                            view.findViewById(R.id.hint_text),
                            urlService
                    )

                    view.findViewById<Button>(R.id.search_button).setOnClickListener {
                        searchClick()
                    }
                }

                override fun bind(model: Collections, view: View) {
                    view.findViewById<RadioButton>(R.id.radio_button).isChecked = model.selected
                    // count() on a List equals size, so two collections give "Neighbourhood
                    // Collections (2)".
                    view.findViewById<RadioButton>(R.id.radio_button).text = "Neighbourhood Collections${if (model.collections.count() > 0) " (${model.collections.count()})" else ""}"
                    view.findViewById<TextView>(R.id.neighbourhoods_text).text = "${model.collections.sumBy { it.memberCount }} neighbours"
                    view.findViewById<TextView>(R.id.neighbourhoods_text).visibility = if (model.selected && model.collections.isNotEmpty()) View.VISIBLE else View.GONE

                    // The hint shows only before any search: the option is selected, nothing is
                    // chosen, and query is null or empty. Once a query is typed, the hint stays
                    // hidden even if the list is empty.
                    view.findViewById<TextView>(R.id.hint_text).visibility = if (model.selected && model.collections.isEmpty() && model.query.isNullOrEmpty()) View.VISIBLE else View.GONE

                    view.findViewById<Button>(R.id.search_button).visibility = if (model.selected) View.VISIBLE else View.GONE
                }

            }
        }

        data class All(val selected: Boolean, val neighbourhoods: List<nz.co.calribex.model.Neighbourhood>) : OrganisationTopLevel() {
            override fun viewModelId(): String = ""

            class Binder(val onClick: () -> Unit) : ViewBinder<All> {
                override fun createView(parent: ViewGroup): View {
                    return parent.inflate(R.layout.post_neighbourhood_all, false)
                }

                override fun initView(view: View) {
                    view.setOnClickListener { onClick() }
                }

                override fun bind(model: All, view: View) {
                    view.findViewById<RadioButton>(R.id.radio_button).isChecked = model.selected
                    // Unlike the other options, the count is always shown, so an empty list reads
                    // "All Neighbourhoods (0)".
                    view.findViewById<RadioButton>(R.id.radio_button).text =  "All Neighbourhoods (${model.neighbourhoods.size})"
                    view.findViewById<TextView>(R.id.neighbourhoods_text).text = "${model.neighbourhoods.sumBy { it.memberCount }} neighbours"
                    view.findViewById<TextView>(R.id.neighbourhoods_text).visibility = if (model.selected) View.VISIBLE else View.GONE
                    // The hint appears only above 30 neighbourhoods while selected: 31 shows it,
                    // 30 does not.
                    view.findViewById<TextView>(R.id.hint_text).visibility = if (model.selected && model.neighbourhoods.size > 30) View.VISIBLE else View.GONE
                }

            }
        }
    }

    /**
     * nearbyNeighbourhoods being null means the user's own neighbourhood alone. A non-null list,
     * even an empty one, means the "+ nearby" option.
     */
    data class UserTopLevel(val selected: Boolean, val neighbourhood: nz.co.calribex.model.Neighbourhood, val nearbyNeighbourhoods: List<nz.co.calribex.model.Neighbourhood>?) : PostNeighbourhoodViewModel() {
        /**
         * The two user options are told apart only by whether nearbyNeighbourhoods is null, giving
         * the ids "local" and "nearby".
         */
        override fun viewModelId(): String = if (nearbyNeighbourhoods == null) "local" else "nearby"

        class Binder(val onClick:(UserTopLevel) -> Unit) : ViewBinder<UserTopLevel> {
            override fun createView(parent: ViewGroup): View {
                return parent.inflate(R.layout.post_neighbourhood_user, false)
            }

            override fun bind(model: UserTopLevel, view: View) {
                view.findViewById<TextView>(R.id.title).text = model.neighbourhood.name + (if (model.nearbyNeighbourhoods != null) " + nearby" else "")
                // With no nearby list, the safe call gives null and orZero turns it into 0. For
                // example, 200 members plus nearby 50 and 30 gives "280 neighbours", and 200 with
                // a null list gives "200 neighbours".
                view.findViewById<TextView>(R.id.sub_title).text = "${model.neighbourhood.memberCount + (model.nearbyNeighbourhoods?.sumBy { it.memberCount }).orZero()} neighbours"
                view.findViewById<RadioButton>(R.id.radio_button).isChecked = model.selected

                view.setOnClickListener {
                    onClick(model)
                }
            }

        }
    }

    /**
     * A single object, since the row carries no data; bind therefore does nothing, and all setup
     * is in initView.
     */
    object NoResult : PostNeighbourhoodViewModel() {
        override fun viewModelId(): String = ""

        class Binder(val onClearClick: () -> Unit) : ViewBinder<NoResult> {
            override fun createView(parent: ViewGroup): View {
                return parent.inflate(R.layout.post_neighbourhood_no_result, false)
            }

            override fun bind(model: NoResult, view: View) {
            }

            override fun initView(view: View) {
                // Tapping the "Clear search" link runs onClearClick through the setHtml handler;
                // the rest of the sentence is plain text.
                view.findViewById<TextView>(R.id.hint_text).setHtml("No search results. <a href=\"_\">Clear search</a> and try something different.") {
                    onClearClick()
                }
            }
        }
    }
}
