/*
 * Models a post category that Gson builds from JSON, including a tree of subcategories. After
 * deserialization, onDeserialized links each child to its parent, and isParentRecommendation and
 * formattedName rely on those links. Several properties call LoginInfo's stored categories on
 * every read: the id is filled in from the slug, fullCategory is looked up by id, and leads
 * membership is checked against the stored list.
 */
package nz.co.calribex.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nz.co.calribex.util.LoginInfo

open class Category @JvmOverloads constructor(
    @JvmField var name: String = "",
    @JvmField var slug: String = "",
    id: Int = 0,
    @SerializedName("is_displayable") @JvmField var isDisplayable: Boolean = true,
    @SerializedName("categories") val subCategories: MutableList<Category>? = null,
    @JvmField var isSelected: Boolean = false,
    @SerializedName("possible_flags") @JvmField var flags: List<String> = emptyList(),
    @SerializedName("is_eventable") val isEventable: Boolean = false,
    @JvmField var associatedCategoryIds: IntArray? = null,
    @SerializedName("is_promoted") val isNeighbourhoodCategory: Boolean = false
) : Serializable, PostDeserializeHandler {

    /**
     * Zero means unknown, so the getter looks the slug up in LoginInfo and writes any id it finds
     * into the backing field, and later reads skip the lookup. If the slug is not found, 0 is
     * returned and the lookup is retried on each read.
     */
    var id = id
        get() {
            // If id is zero try to fetch the id using the slug
            if (field == 0) {
                LoginInfo.getCategory(slug)?.id?.let {
                    field = it
                }
            }
            return field
        }

    // parent category, assigned to sub categories after deserialization
    @Transient
    @JvmField
    var parentCategory: Category? = null

    /**
     * The lookup returns LoginInfo's stored instance, so parent links used by formattedName come
     * from that instance rather than from this one.
     */
    val fullCategory: Category?
        get() {
            return LoginInfo.getCategory(id)
        }

    val levelOfSubCategories: Int
        get() {
            return getLevelOfSubCategories(this, 0)
        }

    /**
     * Only the first subcategory is followed at each level. A leaf gives 0; a category whose first
     * child itself has children gives 2.
     */
    private fun getLevelOfSubCategories(category: Category, level: Int): Int {
        val subCategory = category.subCategories
        return if (subCategory != null && subCategory.isNotEmpty()) {
            getLevelOfSubCategories(subCategory[0], level + 1)
        } else {
            level
        }
    }

    fun isParentRecommendation(): Boolean {
        parentCategory ?: return false
        // Only ancestors are checked, never this category's own id, so RECOMMENDATION itself
        // returns false unless one of its ancestors also matches.
        if (parentCategory?.id == RECOMMENDATION) return true
        parentCategory?.let {
            return it.isParentRecommendation()
        }
        return false
    }

    val displayableSubcategories: List<Category>?
        get() {
            return subCategories?.filter {
                return@filter it.isDisplayable
            }
        }

    val categoryIds: IntArray
        get() {
            // With no associated ids set, falls back to a one-element array holding this
            // category's id.
            return associatedCategoryIds ?: intArrayOf(id)
        }

    fun formattedName(): String {
        val category = fullCategory
        val fullName = when {
            // Only a category named Other under a recommendation ancestor gets a prefix; with
            // parent Plumbing the result is "Plumbing - Other". The !! is reached only after
            // isParentRecommendation returned true, which requires a non-null parent.
            category != null && category.isParentRecommendation() && name == "Other" -> "${category.parentCategory!!.name} - $name"
            else -> name
        }
        return fullName
    }

    // assign parentCategory to sub category
    override fun onDeserialized(gson: Gson) {
        // Children of CALRIBEX never get a parent, so isParentRecommendation is false for them.
        // With no subcategories there is nothing to link.
        if (subCategories == null || id == CALRIBEX) return
        for (category in this.subCategories) {
            category.parentCategory = this
        }
    }

    override fun toString(): String {
        return """id: $id, name: $name"""
    }

    val isLeadsCategory: Boolean
        get() {
            // Scans LoginInfo's leads categories by id on every read, with nothing cached.
            LoginInfo.getLeadsCategories().forEach {
                if (it.id == id) {
                    return true
                }
            }

            return false
        }

    /**
     * Fixed category ids compared against id, for example CALRIBEX in onDeserialized and
     * RECOMMENDATION in isParentRecommendation.
     */
    companion object {
        const val BUY_SELL_TRADE = 1
        const val LEGACY_SELL = 2
        const val LEGACY_FREE_STUFF = 4
        const val LOST = 5
        const val FOUND = 6
        const val RECOMMENDATION = 7
        const val RENT_HIRE_BORROW = 8
        const val CRIME_SAFETY = 9
        const val NOTICE_BOARD = 10
        const val CALRIBEX = 11

        const val CALRIBEX_ANNOUNCEMENT = 282
        const val CALRIBEX_ANNOUNCEMENT_SLUG = "calribex-announcement"
        const val LEADS_ALL = 283
        const val LEADS_INTRODUCTIONS = 284
        const val LEADS_NEW_FEATURES = 285
        const val LEADS_WARM_FUZZIES = 286
        const val LEADS_HELP = 287
        const val LEADS_NEIGHBOURHOOD_ISSUES = 288
        const val LEADS_RECOMMENDATIONS = 289
        const val LEADS_FEEDBACK = 290
        const val LEADS_GENERAL = 291
        const val LEADS_FEATURE_REQUESTS = 292

        const val EMPLOYMENT_NEEDED = 300
        const val JOB_VACANCIES = 299
        const val GREAT_NEIGHBOUR_AWARD = 302

        const val NEIGHBOURS_DAY = 2714
        const val NEWS = 2723

        // special categories that doesn't have category id
        const val LOST_FOUND = -1
        const val LOCAL_JOBS = -2

        const val FLAG_SELLING = "selling"
        const val FLAG_BUYING = "buying"
        const val FLAG_FREE = "free"
    }
}
