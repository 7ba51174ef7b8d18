/*
 * Backs Bundle extension properties with entries keyed by the explicit name when given, otherwise
 * by the property name.
 */
package nz.co.calribex.util

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.io.Serializable

class BundleDelegate<T : Any>(private val name: String? = null, private val defaultValue: T? = null) :
    ReadWriteProperty<Bundle, T> {

    /**
     * A missing entry falls back to defaultValue and otherwise throws. The cast is unchecked, so
     * an entry of another type is not caught here.
     */
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T {
        val key = name ?: property.name
        @Suppress("UNCHECKED_CAST")
        return thisRef.get(key) as T?
            ?: defaultValue
            ?: throw IllegalStateException("Property $key could not be read")
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        val key = name ?: property.name
        // Order matters: String precedes CharSequence and Bundle precedes Parcelable, so each gets
        // its specific put, and an object that is both Parcelable and Serializable is stored as
        // Parcelable. Boolean, Double and other unlisted types throw.
        when (value) {
            is String -> thisRef.putString(key, value)
            is Int -> thisRef.putInt(key, value)
            is Short -> thisRef.putShort(key, value)
            is Long -> thisRef.putLong(key, value)
            is Byte -> thisRef.putByte(key, value)
            is ByteArray -> thisRef.putByteArray(key, value)
            is Char -> thisRef.putChar(key, value)
            is CharArray -> thisRef.putCharArray(key, value)
            is CharSequence -> thisRef.putCharSequence(key, value)
            is Float -> thisRef.putFloat(key, value)
            is Bundle -> thisRef.putBundle(key, value)
            is Binder -> BundleCompat.putBinder(thisRef, key, value)
            is Parcelable -> thisRef.putParcelable(key, value)
            is Serializable -> thisRef.putSerializable(key, value)
            else -> throw java.lang.IllegalStateException("Type ${value::class.java.canonicalName} of property $key is not supported")
        }
    }
}
