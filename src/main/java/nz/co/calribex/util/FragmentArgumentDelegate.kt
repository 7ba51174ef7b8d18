/*
 * Backs Fragment properties with entries in the fragment's arguments Bundle, keyed by an explicit
 * key or the property name. setValue writes with a type-specific put and creates the Bundle when
 * absent. getValue reads the arguments once and caches the outcome.
 */
package nz.co.calribex.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.io.Serializable

class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {
    private val key: String?
    private val default: T?
    private var isCached = false
    /**
     * isCached is set after the first read even when that read gave null, so a missing value with
     * no default keeps throwing without the arguments being read again.
     */
    private var cache: T? = null

    constructor(key: String? = null, default: T) {
        this.default = default
        this.key = key
    }

    constructor(key: String? = null) {
        this.default = null
        this.key = key
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (!isCached) {
            //noinspection UNCHECKED_CAST
            cache = thisRef.arguments?.get(key ?: property.name) as T? ?: default
            isCached = true
        }
        return cache ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // A new Bundle has to be assigned when none exists yet, e.g. for a fragment built with its
        // no-arg constructor.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val key = key ?: property.name

        // Same dispatch as BundleDelegate: specific types come before their supertypes, and
        // unlisted types such as Boolean throw.
        when (value) {
            is String -> args.putString(key, value)
            is Int -> args.putInt(key, value)
            is Short -> args.putShort(key, value)
            is Long -> args.putLong(key, value)
            is Byte -> args.putByte(key, value)
            is ByteArray -> args.putByteArray(key, value)
            is Char -> args.putChar(key, value)
            is CharArray -> args.putCharArray(key, value)
            is CharSequence -> args.putCharSequence(key, value)
            is Float -> args.putFloat(key, value)
            is Bundle -> args.putBundle(key, value)
            is Binder -> BundleCompat.putBinder(args, key, value)
            is Parcelable -> args.putParcelable(key, value)
            is Serializable -> args.putSerializable(key, value)
            else -> throw java.lang.IllegalStateException("Type ${value::class.java.canonicalName} of property $key is not supported")
        }
    }
}
