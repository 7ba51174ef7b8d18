/*
 * Turns a deserialized category tree into a top-level list and builds id and slug lookups over its
 * nodes. After Gson fills the fields, onDeserialized flattens the single root's children on its
 * first pass, puts the notice board first and groups four categories under two synthetic parents;
 * a tree already converted only has its lookups rebuilt.
 */
package nz.co.calribex.services.dashboard

import android.util.SparseArray

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import nz.co.calribex.model.Category
import nz.co.calribex.model.CategoryFlag
import nz.co.calribex.model.PostDeserializeHandler
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.isNullOrEmpty

class CategoryTree(
    @SerializedName("result") val result: Int = 0,
    @SerializedName("category_list_file_version") val categoryListFileVersion: Long = 0,
    @SerializedName("categories") var categories: ArrayList<Category>,
    @SerializedName("message_category_flags") val categoryFlags: Map<String, CategoryFlag>? = null
) : PostDeserializeHandler {

    /**
     * Transient, so Gson neither reads nor writes the lookups; getCategory throws until
     * onDeserialized has initialised them.
     */
    @Transient
    private lateinit var categoryIdLookup: SparseArray<Category>

    @Transient
    private lateinit var categorySlugLookup: HashMap<String, Category>

    /**
     * Not transient, so a serialized converted tree deserializes with this true and takes the else
     * branch.
     */
    private var converted: Boolean = false

    fun getCategory(id: Int): Category? = categoryIdLookup.get(id)
    fun getCategory(slug: String): Category? = categorySlugLookup[slug]

    private fun addAllCategories(category: Category) {
        if (!::categoryIdLookup.isInitialized) {
            categoryIdLookup = SparseArray(2500)
        }
        if (!::categorySlugLookup.isInitialized) {
            categorySlugLookup = HashMap()
        }
        // A later node with a repeated id or slug replaces the earlier one in that lookup.
        categoryIdLookup.put(category.id, category)
        categorySlugLookup[category.slug] = category
        if (!CollectionUtils.isEmpty(category.subCategories)) {
            val count = category.subCategories!!.size
            for (i in 0 until count) {
                addAllCategories(category.subCategories[i])
            }
        }
    }

    override fun onDeserialized(gson: Gson) {
        // On null or empty categories both lookups stay uninitialised.
        if (isNullOrEmpty(this@CategoryTree.categories)) return

        if (!converted) {
            // The first pass treats categories[0] as the root and indexes the whole tree under it.
            addAllCategories(this@CategoryTree.categories[0])
            val categories = ArrayList<Category>(this@CategoryTree.categories[0].subCategories!!.size)

            for (category in this@CategoryTree.categories[0].subCategories!!) {
                if (category.id == Category.NOTICE_BOARD) {
                    // Category 10 is always listed first
                    categories.add(0, category)
                    continue
                }
                categories.add(category)

            }

            // "Lost and Found"
            val lostAndFound = Category("Lost & Found", id = Category.LOST_FOUND, subCategories = arrayListOf())
            // The !! calls require LOST and FOUND to exist in the tree, otherwise a
            // NullPointerException is thrown.
            val lost = getCategory(Category.LOST)!!
            lost.parentCategory = lostAndFound
            lostAndFound.subCategories!!.add(lost)
            val found = getCategory(Category.FOUND)!!
            found.parentCategory = lostAndFound
            lostAndFound.subCategories.add(found)
            lostAndFound.associatedCategoryIds = intArrayOf(Category.LOST, Category.FOUND)
            // The group goes into the id lookup only, so a slug lookup cannot find it.
            categoryIdLookup.put(lostAndFound.id, lostAndFound)

            val lostPosition = categories.indexOf(lost)
            // [A, LOST, FOUND, B] becomes [A, group, LOST, FOUND, B], then [A, group, B]; LOST
            // must be a direct child of the root, or indexOf gives -1 and add throws.
            categories.add(lostPosition, lostAndFound)
            categories.remove(lost)
            categories.remove(found)

            // "Local Jobs"
            val localJobs = Category("Local Jobs", id = Category.LOCAL_JOBS, subCategories = arrayListOf())
            val offers = getCategory(Category.JOB_VACANCIES)!!
            offers.parentCategory = localJobs
            localJobs.subCategories!!.add(offers)
            val requests = getCategory(Category.EMPLOYMENT_NEEDED)!!
            requests.parentCategory = localJobs
            localJobs.subCategories.add(requests)
            localJobs.associatedCategoryIds = intArrayOf(Category.JOB_VACANCIES, Category.EMPLOYMENT_NEEDED)
            categoryIdLookup.put(localJobs.id, localJobs)

            val offersPosition = categories.indexOf(offers)
            categories.add(offersPosition, localJobs)
            categories.remove(offers)
            categories.remove(requests)

            // Swapping in the reordered children and setting converted means a later call only
            // re-indexes.
            this@CategoryTree.categories = categories
            converted = true
        } else {
            for (c in this@CategoryTree.categories) {
                addAllCategories(c)
            }
        }
    }
}
