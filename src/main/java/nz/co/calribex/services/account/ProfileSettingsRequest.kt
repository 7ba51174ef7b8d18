/*
 * Turns setting items into a profile map keyed by each item's key, with Boolean values becoming
 * "1" or "0" and date-typed values split into year, month and day strings.
 */
package nz.co.calribex.services.account

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import nz.co.calribex.model.account.SettingItem

class ProfileSettingsRequest(settings: List<SettingItem>) {

	val profile: Map<String, Any?> = settings.map {
		it.value.let { itValue ->
			if (itValue is Boolean) {
				// The string is written back onto the item, so the caller's SettingItem objects
				// are changed too.
				it.value = if (itValue) "1" else "0"
			}
		}
		if (it.type == "date") {
			// A date item's value must be a String here, or the cast throws.
			it.key to generateYMDJson(it.value as String)
		} else {
			it.key to it.value
		}
	}.toTypedArray().toMap()

	private fun generateYMDJson(strDate: String): Map<String, String> {
		var year = ""
		var month = ""
		var day = ""

		val sdf = SimpleDateFormat("dd/MM/yy")
		// A value that fails to parse leaves all three fields empty; "05/03/2021" gives year 2021,
		// month 3, day 5.
		val date = try {
			sdf.parse(strDate)
		} catch (e: ParseException) {
			e.printStackTrace()
			null
		}

		date?.let {
			val calendar = Calendar.getInstance()
			calendar.time = date

			year = calendar.get(Calendar.YEAR).toString()
			// Calendar months start at 0, hence the +1.
			month = (calendar.get(Calendar.MONTH) + 1).toString()
			day = calendar.get(Calendar.DAY_OF_MONTH).toString()
		}

		return mapOf(
				"year" to year,
				"month" to month,
				"day" to day
		)
	}
}
