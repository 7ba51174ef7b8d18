/*
 * Exposes a Bundle entry as a read-write delegated property, keyed by the given name or else by
 * the property's own name. Reads cast the stored value to T without a check. Writes choose a typed
 * put from the value's runtime class, and a null value removes the key.
 */
package nz.co.calribex.util

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.core.app.BundleCompat
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableBundleDelegate<T : Any?>(
    private val name: String? = null
) : ReadWriteProperty<Bundle, T> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T {
        // T is erased at runtime, so a stored value of the wrong type fails only where the caller
        // later uses it.
        @Suppress("UNCHECKED_CAST")
        return thisRef[name ?: property.name] as T
    }

    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T) {
        with(name ?: property.name) {
            // Branch order matters: a String is also a CharSequence and a Bundle is also
            // Parcelable, so the narrower type must be tested first.
            when (value) {
                is String -> thisRef.putString(this, value)
                is Int -> thisRef.putInt(this, value)
                is Short -> thisRef.putShort(this, value)
                is Long -> thisRef.putLong(this, value)
                is Byte -> thisRef.putByte(this, value)
                is ByteArray -> thisRef.putByteArray(this, value)
                is Char -> thisRef.putChar(this, value)
                is CharArray -> thisRef.putCharArray(this, value)
                is CharSequence -> thisRef.putCharSequence(this, value)
                is Float -> thisRef.putFloat(this, value)
                is Bundle -> thisRef.putBundle(this, value)
                is Binder -> BundleCompat.putBinder(thisRef, this, value as IBinder)
                is Parcelable -> thisRef.putParcelable(this, value)
                is Serializable -> thisRef.putSerializable(this, value)
                null -> thisRef.remove(this)
                else -> throw IllegalStateException("Type ${(value as Any).javaClass.canonicalName} of property $this is not supported")
            }
        }
    }
}
