/*
 * Builds the business-editing navigation menu for one organisation. A caller creates the fragment
 * arguments with newBundle, onCreate reads the slug back from them, and getMenu turns it into one
 * section of links to anchors on that organisation's edit page, so getMenu relies on onCreate
 * having run first.
 */
package nz.co.calribex.ui.business

import android.os.Bundle
import nz.co.calribex.R
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.NavigationMenuFragment
import rx.Observable

class BusinessMenuFragment : NavigationMenuFragment(), TitleProvider {

    /**
     * If the argument is absent, toString on the null result stores the text null here.
     */
    private lateinit var organisationSlug: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        organisationSlug = arguments?.getString(KEY_SELECTED_ORGANISATION_SLUG).toString()
    }

    override fun getTitle(): String = "Edit Business"

    companion object {
        @JvmStatic
        fun newBundle(slug: String) = Bundle().apply {
            putString(KEY_SELECTED_ORGANISATION_SLUG, slug)
        }

        private const val KEY_SELECTED_ORGANISATION_SLUG = "key.org"
    }

    // Emits null when the fragment is not attached to a context
    override fun getMenu(): Observable<Menu.Section> = context?.let {
        // The section has no title and takes the attached context, which each item reuses.
        Menu.Section(null, context = it).apply {
            items.add(Menu.Item(getString(R.string.item_business_type), context = this.context).apply {
                // Each URL puts the slug into the edit page path and selects a part by anchor; for
                // slug acme this gives /business/acme/edit#category, and items show in the order
                // they are added.
                url = "/business/%s/edit#category".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_business_info), context = this.context).apply {
                url = "/business/%s/edit#info".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_additional_info), context = this.context).apply {
                url = "/business/%s/edit#additional-info".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_call_action), context = this.context).apply {
                url = "/business/%s/edit#call-to-action".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_staff), context = this.context).apply {
                url = "/business/%s/edit#staff".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_address), context = this.context).apply {
                url = "/business/%s/edit#address".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_profile_cover_images), context = this.context).apply {
                url = "/business/%s/edit#images".format(organisationSlug)
            })
            items.add(Menu.Item(getString(R.string.item_photos_and_videos), context = this.context).apply {
                url = "/business/%s/edit#photos-and-videos".format(organisationSlug)
            })
        }
    }.let { Observable.just<Menu.Section>(it) }
}
