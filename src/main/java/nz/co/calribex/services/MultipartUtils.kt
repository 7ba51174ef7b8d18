/*
 * Flattens any object into form fields: Gson turns it into JSON, then readJsonObject,
 * readJsonArray and readJsonValue recurse through the tree, building bracketed paths and writing
 * each leaf into one shared map, with Booleans changed to 1 or 0. Two small extensions wrap a file
 * as a JPEG request body and turn a URI string into a File.
 */
package nz.co.calribex.services

import android.net.Uri
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

fun File.toRequestBody(): RequestBody {
    return this.asRequestBody("image/jpeg".toMediaTypeOrNull())
}

fun String.urlToFile(): File {
    return File(Uri.parse(this).path)
}

fun Any.toMultiPartFormData(): Map<String, Any?> {
	val map = mutableMapOf<String, Any?>()
	val jsonObject = JSONObject(Gson().toJson(this))
	readJsonObject(jsonObject, map)
	return map
}

private fun readJsonObject(jsonObject: JSONObject, map: MutableMap<String, Any?>, parentPath: String? = null) {
	jsonObject.keys().forEach { key ->
		val value = jsonObject[key]
		// A top-level key stays bare and nested keys are added in brackets, so {a:{b:[true]}}
		// gives "a[b][0]" mapped to 1.
		readJsonValue(value, map, parentPath?.let { "$parentPath[$key]" } ?: key)
	}
}

private fun readJsonArray(jsonArray: JSONArray, map: MutableMap<String, Any?>, parentPath: String) {
	val range = 0 until jsonArray.length()
	range.forEach { index ->
		readJsonValue(jsonArray[index], map, "$parentPath[$index]")
	}
}

private fun readJsonValue(value: Any?, map: MutableMap<String, Any?>, path: String) {
	when (value) {
		is JSONObject -> readJsonObject(value, map, path)
		is JSONArray -> readJsonArray(value, map, path)
		else -> map[path] = mapValue(value)
	}
}

/**
 * Converts boolean values of JSON to 1 or 0.
 */
private fun mapValue(raw: Any?): Any? = if (raw is Boolean) if (raw) 1 else 0 else raw
