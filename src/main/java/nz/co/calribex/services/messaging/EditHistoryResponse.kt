/*
 * Pairs a post with its past edits; each Edit holds a version time (JSON "version_at"), a subject
 * and optional message text.
 */
package nz.co.calribex.services.messaging

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import nz.co.calribex.model.Post

class EditHistoryResponse(val message: Post,
                          val edits: List<Edit>): Serializable {

    class Edit(@field:SerializedName("version_at")
               val versionAt: Date,
               val subject: String,
               val message: String?): Serializable
}
