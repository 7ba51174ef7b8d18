/*
 * Matches a URI path against a host-prefixed pattern through DeepLinkDispatch's DeepLinkEntry. On
 * success, MatchResult exposes the path placeholders and query parameters, and makeBundle turns it
 * into a Bundle through the optional bundleMaker.
 */
package nz.co.calribex.util

import android.net.Uri
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import nz.co.calribex.Config

class DeepLink(
    val pattern: String,
    val bundleMaker: ((match: MatchResult) -> Bundle)? = null
) {
    fun match(uri: Uri): MatchResult? {
        val entry = DeepLinkEntry(
            "${Config.getHostUrl()}${pattern}",
            DeepLinkEntry.Type.CLASS,
            String::class.java,
            null
        )
        // Only the path is compared, prefixed with the same host, so the URI's own scheme, host
        // and query do not affect matching.
        return if (entry.matches("${Config.getHostUrl()}${uri.path}")) {
            MatchResult(
                parameters = entry.getParameters("${Config.getHostUrl()}${uri.path}"),
                uri = uri
            )
        } else null
    }

    /**
     * Null when no bundleMaker was given.
     */
    fun makeBundle(matchResult: MatchResult): Bundle? {
        return bundleMaker?.invoke(matchResult)
    }

    class MatchResult(
        private var parameters: Map<String, String>,
        private val uri: Uri
    ) {
        fun getPathString(name: String): String {
            return parameters[name] ?: ""
        }

        /**
         * A missing placeholder gives 0, but a non-numeric one throws NumberFormatException,
         * unlike getParamInt, which returns null.
         */
        fun getPathInteger(name: String): Int {
            return parameters[name]?.toInt() ?: 0
        }

        fun getParamString(name: String): String? {
            return uri.getQueryParameter(name)
        }

        fun getPath(): String {
            return uri.path ?: ""
        }

        fun getParamInt(name: String): Int? {
            val paramString = getParamString(name)
            return if (paramString != null) {
                try {
                    paramString.toInt()
                } catch (e: Exception) {
                    null
                }
            } else null
        }
    }
}
