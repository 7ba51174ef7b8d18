/*
 * Lists the post categories users can filter by, each pairing a display title with the shared
 * preferences key for its setting and an API key.
 */
package nz.co.calribex.ui.message

enum class PostFilter
(
        val title: String,
        // The shared preferences key
        // to store its value
        val sharedPreferencesKey: String,
        val apiKey: String?) {
    CLASSIFIEDS(title = "Buy, Sell & Trade", sharedPreferencesKey = "filter_buy_sell", apiKey = "classifieds"),
    RECOMMENDATIONS(title = "Recommendations", sharedPreferencesKey = "filter_recommendations", apiKey = "recommendations"),
    EVENTS(title = "Events", sharedPreferencesKey = "filter_events", apiKey = "events"),
    BUSINESSES(title = "Businesses", sharedPreferencesKey = "filter_business", apiKey = null)
}
