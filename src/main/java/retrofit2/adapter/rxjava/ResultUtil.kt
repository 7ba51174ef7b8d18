/*
 * Extracts an error message from a response body by parsing JSON into ErrorModel with a shared
 * Gson instance.
 */
@file:Suppress("DEPRECATION_ERROR")

package retrofit2.adapter.rxjava

import com.google.gson.Gson
import okhttp3.ResponseBody

private val gson = Gson()

fun getErrorMessage(responseBody: ResponseBody): String? {
    // Only application/json, compared case-insensitively, is parsed. Any other or missing content
    // type yields null.
    return if (responseBody.contentType()?.let { contentType ->
            "application".equals(contentType.type(), true) &&
                "json".equals(contentType.subtype(), true)
        } == true) {
        try {
            gson.fromJson(responseBody.string(), ErrorModel::class.java).message
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
}
