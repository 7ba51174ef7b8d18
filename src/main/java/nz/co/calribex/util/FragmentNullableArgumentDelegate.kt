/*
 * A property delegate that reads and writes a Fragment's arguments Bundle under the given key or,
 * when none is given, the property's name. The first read casts the stored value and keeps it in
 * the cache, and every later read returns that cached value. Writes pick a typed Bundle put by the
 * value's runtime type and leave the cache untouched.
 */
package nz.co.calribex.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentNullableArgumentDelegate<T : Any?>(val key: String? = null) :
    ReadWriteProperty<Fragment, T?> {

    private var cache: T? = null
    /**
     * Kept apart from cache because null is a valid cached result; without the flag a missing key
     * would be looked up on every read.
     */
    private var isCached = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {

        if (!isCached) {
            // Missing arguments or a missing key both give null; the cast to T is unchecked, so a
            // stored value of another type fails only where it is used.
            cache = (thisRef.arguments?.get(key ?: property.name)) as T?
            isCached = true
        }

        return cache
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {

        // Creates and attaches a Bundle when the fragment has none, so the write is kept.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        val name = key ?: property.name

        // Branch order matters: String precedes CharSequence and Bundle precedes Parcelable, so
        // the most specific put is used. A class that is both Parcelable and Serializable is
        // parcelled.
        when (value) {
            null -> {
                args.remove(name)
            }
            is String -> {
                args.putString(name, value)
            }
            is Int -> {
                args.putInt(name, value)
            }
            is Short -> {
                args.putShort(name, value)
            }
            is Long -> {
                args.putLong(name, value)
            }
            is Byte -> {
                args.putByte(name, value)
            }
            is ByteArray -> {
                args.putByteArray(name, value)
            }
            is Char -> {
                args.putChar(name, value)
            }
            is CharArray -> {
                args.putCharArray(name, value)
            }
            is CharSequence -> {
                args.putCharSequence(name, value)
            }
            is Float -> {
                args.putFloat(name, value)
            }
            is Bundle -> {
                args.putBundle(name, value)
            }
            is Binder -> {
                BundleCompat.putBinder(args, name, value)
            }
            is Parcelable -> {
                args.putParcelable(name, value)
            }
            is Serializable -> {
                args.putSerializable(name, value)
            }
            else -> {
                // Boolean or Double have no branch of their own but reach putSerializable, since
                // their boxed classes are Serializable.
                throw IllegalStateException("Type ${value.javaClass.canonicalName} of property $name is not supported")
            }
        }
    }
}
