/*
 * Each factory wraps two lambdas in a ReadWriteProperty. read runs on the preferences at every
 * get; write runs on a fresh Editor, finished with apply(), at every set. Nothing is cached in the
 * delegate. EnumDelegate does the same by hand, storing the constant's name as a string.
 */
package nz.co.calribex.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties kept in the shared preferences, each under its own key; reading an unset key gives
 * the default.
 */
class SharedPreferencesDelegate(private val sharedPreferences: SharedPreferences) {

    fun string(name: String, default: String): ReadWriteProperty<Any, String> =
        delegate({ getString(name, default) ?: default }, { putString(name, it) })

    fun boolean(name: String, default: Boolean): ReadWriteProperty<Any, Boolean> =
        delegate({ getBoolean(name, default) }, { putBoolean(name, it) })

    fun int(name: String, default: Int): ReadWriteProperty<Any, Int> =
        delegate({ getInt(name, default) }, { putInt(name, it) })

    fun float(name: String, default: Float): ReadWriteProperty<Any, Float> =
        delegate({ getFloat(name, default) }, { putFloat(name, it) })

    private fun <T> delegate(
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = sharedPreferences.read()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // apply() saves in the background, but the next get already sees the new value.
            sharedPreferences.edit().apply { write(value) }.apply()
        }
    }

    /**
     * An enum kept by its constant name; an unset or unknown name gives the default.
     */
    class EnumDelegate<T : Enum<T>>(
        private val sharedPreferences: SharedPreferences,
        private val name: String,
        private val default: T,
        private val type: Class<T>
    ) : ReadWriteProperty<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val stored = sharedPreferences.getString(name, null) ?: return default
            // A stored name that no constant has any more, for example one that was renamed, gives
            // the default, as do null enumConstants.
            return type.enumConstants?.firstOrNull { it.name == stored } ?: default
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            sharedPreferences.edit().putString(name, value.name).apply()
        }
    }
}
