/*
 * A Category that also carries an organisation count, read from the JSON key organisation_count.
 */
package nz.co.calribex.model.business;

import com.google.gson.annotations.SerializedName;

import nz.co.calribex.model.Category;

public class BusinessCategory extends Category {

	@SerializedName("organisation_count")
	public int organisationCount;

}
