// Stand-in for kittinunf Result 1.x/2.x (com.github.kittinunf.result): a value or an exception,
// with Success/Failure carrying both type parameters as the app's callers write them.
package com.github.kittinunf.result

sealed class Result<out V : Any, out E : Exception> {
    abstract fun get(): V

    class Success<out V : Any, out E : Exception>(val value: V) : Result<V, E>() {
        override fun get(): V = value

        override fun toString() = "[Success: $value]"
    }

    class Failure<out V : Any, out E : Exception>(val error: E) : Result<V, E>() {
        override fun get(): V = throw error

        override fun toString() = "[Failure: $error]"
    }

    companion object {
        fun <E : Exception> error(ex: E) = Failure<Nothing, E>(ex)

        fun <V : Any> of(value: V?): Result<V, Exception> = of(value) { Exception() }

        /** A null value becomes a Failure holding what [fail] gives. */
        @Suppress("UNCHECKED_CAST")
        fun <V : Any, E : Exception> of(value: V?, fail: () -> E = { Exception() as E }): Result<V, E> =
            if (value != null) Success(value) else Failure(fail())
    }
}
