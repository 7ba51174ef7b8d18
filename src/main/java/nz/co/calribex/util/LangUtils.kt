package nz.co.calribex.util

fun Boolean?.orFalse(): Boolean = this ?: false

@JvmName("orFalseOf")
fun orFalse(value: Boolean?): Boolean = value ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun Int?.orZero(): Int = this ?: 0

fun Float?.orZero(): Float = this ?: 0f

@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value ?: 0

fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

/**
 * f(a, b, c) taken one argument at a time: f.curried()(a)(b)(c).
 */
fun <A, B, C, R> ((A, B, C) -> R).curried(): (A) -> (B) -> (C) -> R =
    { a -> { b -> { c -> this(a, b, c) } } }

/**
 * For example "Ann", "Ann and Bob", "Ann, Bob and Cy"; nulls are left out.
 */
fun prettyJoin(items: List<String?>): String {
    val names = items.filterNotNull()
    return if (names.size < 2) names.joinToString("") else names.dropLast(1).joinToString(", ") + " and " + names.last()
}
