/*
 * Lists post sort choices with a long and a short title and a key. With no toString override, a
 * value converts to its constant name, such as "REPLIED_AT".
 */
package nz.co.calribex.services.public_post

enum class PostSort(val title: String,
                    val shortTitle: String,
                    val key: String) {
    REPLIED_AT("Newest Activity", "Activity", "replied_at"),
    CREATED_AT("Newest Posts", "Post", "created_at")
}
