/*
 * Turns a NewEvent form into an add-event payload plus multipart file parts. The constructor
 * flattens the form once into event: user picks become comma-joined ID strings, other picks become
 * ID lists, and empty picks become null. Existing images are sent by path with a removal flag,
 * while new ones carry only a URL, which multipartImages later reads back to build file uploads.
 */
package nz.co.calribex.services.event

import java.util.Date
import kotlin.jvm.Transient
import nz.co.calribex.services.toRequestBody
import nz.co.calribex.services.urlToFile
import nz.co.calribex.util.orTrue
import nz.co.calribex.util.toString
import okhttp3.RequestBody

class AddEventRequest(
    newEvent: NewEvent
) {
    /**
     * A null name, description, location or startsAt throws here through !!, so the form must be
     * checked first. A cover is sent only when newCover differs from cover.
     */
    val event: Event = newEvent.run {
        // Each existing image gets removed 0 when newImages contains it, otherwise its imageId.
        // newImages entries missing from images are appended after them with only a url.
        Event(
            name = name!!,
            description = description!!,
            location = location!!,
            address = address,
            phoneNumber = phoneNumber ?: "",
            startsAt = Event.DateTime(startsAt!!),
            endsAt = endsAt?.let { Event.DateTime(it) },
            isRsvpEnabled = rsvpEnabled,
            hostingUsers = hosting.joinToString(",") { "${it.id}" }.takeIf { it.isNotEmpty() },
            invitedUsers = users.joinToString(",") { "${it.id}" }.takeIf { it.isNotEmpty() },
            invitedGroups = groups.map { it.id }.takeIf { it.isNotEmpty() },
            neighbourhoods = neighbourhoods.map { it.id }.takeIf { it.isNotEmpty() },
            neighbourhoodCollections = neighbourhoodCollections.map { it.id }.takeIf { it.isNotEmpty() },
            category = category?.id,
            coverImages = newCover?.takeIf { it != cover }?.let { image ->
                listOf(Event.Image(url = image.url))
            } ?: emptyList(),
            images = images.map { image ->
                Event.Image(
                    imagePath = image.meta?.path,
                    removed = if ((newImages?.contains(image)).orTrue()) 0 else image.imageId
                )
            } + (newImages?.filter { !images.contains(it) }?.map { image ->
                Event.Image(url = image.url)
            } ?: emptyList())
        )
    }

    val multipartImages: MutableMap<String, RequestBody> get() {
        val images = mutableListOf<Pair<String, RequestBody>?>()
        // The part key also carries the file name of the uploaded image
        event.images.forEachIndexed { index, image ->
            image.url?.let {
                // Index counts every event image, so with two existing images the first new one is
                // keyed index 2 and named image2.jpeg.
                images += Pair(
                    "event[images][${index}][imagePath]\"; filename=\"image${index}.jpeg",
                    it.urlToFile().toRequestBody()
                )
            }
        }
        event.coverImages.firstOrNull()?.let { image ->
            images += image.url?.let {
                Pair(
                    "event[coverImages][0][imagePath]\"; filename=\"cover.jpeg",
                    it.urlToFile().toRequestBody()
                )
            }
        }
        // Keys are unique per index, so toMap drops nothing, and every read rebuilds the parts.
        return images.filterNotNull().toMap().toMutableMap()
    }

    class Event(
        val name: String,
        val description: String,
        val location: String,
        val address: String?,
        val phoneNumber: String = "",
        val startsAt: DateTime,
        val endsAt: DateTime?,
        val isRsvpEnabled: Boolean,
        val hostingUsers: String?,
        val invitedUsers: String?,
        val invitedGroups: List<Int>?,
        val neighbourhoods: List<Int>?,
        val neighbourhoodCollections: List<Int>?,
        val category: Int?,
        var coverImages: List<Image>,
        var images: List<Image>,
    ) {
        class DateTime(date: Date) {
            /**
             * Hour and minute are unpadded, so 9:05 gives hour 9 and minute 5.
             */
            val date: String = date.toString("dd/MM/yyyy")
            val time: Time = Time(date)

            class Time(date: Date) {
                val hour: String = date.toString("H")
                val minute: String = date.toString("m")
            }
        }

        /**
         * url is a transient field, so serializers that skip transient fields leave it out of the
         * payload.
         */
        class Image(
            val imagePath: String? = null,
            val removed: Int? = null,
            @Transient val url: String? = null
        )
    }
}
