/*
 * Converts Edit to and from JSON by reflection on the declared fields versionAt, subject and
 * message, under the names version_at, subject and message. Dates go through Gson's own Date
 * adapter, fetched once at construction. Reading first creates an instance with the supplied
 * ObjectConstructor and then assigns fields as their names arrive. A bad versionAt or subject
 * value consumes the rest of the object and throws JsonGracefulException, while a bad message is
 * only logged. After the object closes, a missing versionAt or subject also throws.
 */
package nz.co.calribex.services.messaging

import com.github.gfx.static_gson.JsonGracefulException
import com.github.gfx.static_gson.JsonUngracefulException
import com.github.gfx.static_gson.Logger
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Date
import nz.co.calribex.services.messaging.EditHistoryResponse.Edit

open class `EditHistoryResponse$Edit_StaticGsonTypeAdapter`(gson: Gson, typeToken: TypeToken<Edit>, objectConstructor: ObjectConstructor<Edit>) : TypeAdapter<Edit>() {
    /**
     * Resolved once in init from the Gson instance, so both read and write use that instance's
     * Date handling.
     */
    private val dateAdapter: TypeAdapter<Date>
    private val objectConstructor: ObjectConstructor<Edit>
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Edit) {
        out.beginObject()
        try {
            val f_versionAt_ = value.javaClass.getDeclaredField("versionAt")
            // Needed because the Kotlin backing fields are private.
            f_versionAt_.isAccessible = true
            val v_versionAt_ = f_versionAt_[value] as Date?
            if (v_versionAt_ != null) {
                out.name("version_at")
                dateAdapter.write(out, v_versionAt_)
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }
        try {
            val f_subject_ = value.javaClass.getDeclaredField("subject")
            f_subject_.isAccessible = true
            val v_subject_ = f_subject_[value] as String?
            if (v_subject_ != null) {
                out.name("subject")
                out.value(v_subject_)
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }
        try {
            val f_message_ = value.javaClass.getDeclaredField("message")
            f_message_.isAccessible = true
            val v_message_ = f_message_[value] as String?
            if (v_message_ != null) {
                out.name("message")
                out.value(v_message_)
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }
        out.endObject()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Edit? {
        // A JSON null for the whole object yields null rather than an Edit.
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Built before reading, so any field absent from the JSON keeps whatever value the
        // constructor left.
        val _instance = objectConstructor.construct()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "version_at" -> if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                } else {
                    try {
                        val f_versionAt_ = _instance.javaClass.getDeclaredField("versionAt")
                        f_versionAt_.isAccessible = true
                        f_versionAt_[_instance] = dateAdapter.read(reader)
                    } catch (e: JsonUngracefulException) {
                        // Rethrown as-is so it is not wrapped by the catch-all below.
                        throw e
                    } catch (ignored: NoSuchFieldException) {
                    } catch (ignored: IllegalAccessException) {
                    } catch (e: Exception) {
                        // Skips the bad value unless the reader is already at the object's end,
                        // then skips remaining names and values and closes the object, leaving the
                        // reader after it before wrapping the error.
                        if (reader.peek() !== JsonToken.END_OBJECT) {
                            reader.skipValue()
                        }
                        while (reader.peek() !== JsonToken.END_OBJECT) {
                            reader.skipValue()
                        }
                        reader.endObject()
                        throw JsonGracefulException(e)
                    }
                }
                "subject" -> if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                } else {
                    try {
                        val f_subject_ = _instance.javaClass.getDeclaredField("subject")
                        f_subject_.isAccessible = true
                        f_subject_[_instance] = reader.nextString()
                    } catch (e: JsonUngracefulException) {
                        throw e
                    } catch (ignored: NoSuchFieldException) {
                    } catch (ignored: IllegalAccessException) {
                    } catch (e: Exception) {
                        if (reader.peek() !== JsonToken.END_OBJECT) {
                            reader.skipValue()
                        }
                        while (reader.peek() !== JsonToken.END_OBJECT) {
                            reader.skipValue()
                        }
                        reader.endObject()
                        throw JsonGracefulException(e)
                    }
                }
                "message" -> if (reader.peek() === JsonToken.NULL) {
                    reader.nextNull()
                } else {
                    try {
                        val f_message_ = _instance.javaClass.getDeclaredField("message")
                        f_message_.isAccessible = true
                        f_message_[_instance] = reader.nextString()
                    } catch (e: JsonUngracefulException) {
                        throw e
                    } catch (ignored: NoSuchFieldException) {
                    } catch (ignored: IllegalAccessException) {
                    } catch (e: Exception) {
                        // Unlike the other fields, a bad message skips only its value and logs, so
                        // parsing continues and message stays unset.
                        if (reader.peek() !== JsonToken.END_OBJECT) {
                            reader.skipValue()
                        }
                        Logger.log(e)
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Runs only after the whole object is consumed; for example {"subject":"Hi"} throws
        // "Edit.versionAt must not be null".
        try {
            val f_versionAt_ = _instance.javaClass.getDeclaredField("versionAt")
            f_versionAt_.isAccessible = true
            if (f_versionAt_[_instance] == null) {
                throw JsonGracefulException("Edit.versionAt must not be null")
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }
        try {
            val f_subject_ = _instance.javaClass.getDeclaredField("subject")
            f_subject_.isAccessible = true
            if (f_subject_[_instance] == null) {
                throw JsonGracefulException("Edit.subject must not be null")
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }
        return _instance
    }

    /**
     * Runs after the property declarations; typeToken is not stored.
     */
    init {
        dateAdapter = gson.getAdapter(TypeToken.get(Date::class.java))
        this.objectConstructor = objectConstructor
    }
}
