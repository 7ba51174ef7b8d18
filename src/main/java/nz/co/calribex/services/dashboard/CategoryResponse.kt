package nz.co.calribex.services.dashboard

import nz.co.calribex.model.Category

/**
 * The children of one category.
 */
class CategoryResponse(val categories: List<Category>)
