/*
 * Each sort option pairs a display title and a preference key with two functions. One maps a user
 * to a section-header character, and the other orders the list.
 */
package nz.co.calribex.ui.neighbour

import java.util.Date
import nz.co.calribex.model.User

/**
 * Enum which defines possible sort types for neighbours list.
 */
enum class NeighboursSort(
        val title: String,
        val sharedPreferenceKey: String,
        val group: (User) -> Char,
        val comparator: Comparator<User>
) {
    /**
     * Names are compared case-sensitively with String.compareTo, so "adam" sorts after "Zoe". The
     * group is extractFirstChar: an uppercased first letter, or '#'.
     */
    FIRST_NAME(
            title = "First Name",
            sharedPreferenceKey = "firstName",
            group = { user: User -> extractFirstChar(user.firstName) },
            comparator = Comparator { o1: User, o2: User -> o1.firstName.compareTo(o2.firstName) }
    ),
    LAST_NAME(
            title = "Last Name",
            sharedPreferenceKey = "lastName",
            group = { user: User -> extractFirstChar(user.lastName) },
            comparator = Comparator { o1: User, o2: User -> o1.lastName.compareTo(o2.lastName) }
    ),
    NEWEST(
            title = "Newest",
            sharedPreferenceKey = "registeredAt",
            group = { '#' },
            //sorts by `register at` in descending order (newest users are on the top)
            comparator = Comparator { o1: User, o2: User -> (o2.registeredAt ?: Date()).compareTo(o1.registeredAt?: Date()) }
    ),
    STREET(
            title = "Street",
            sharedPreferenceKey = "street",
            group = { user: User -> extractFirstChar(user.streetString) },
            comparator = Comparator { o1: User, o2: User -> o1.streetString.compareTo(o2.streetString) }
    )
}
