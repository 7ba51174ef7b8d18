/*
 * Converts StickyMessage to and from JSON by explicit per-field code instead of reflection. write
 * emits StickyMessage's own fields plus the thank/like counts and flags it inherits from Message,
 * all under fixed keys. read accepts exactly the same 17 keys, so every key write emits is read
 * back. The Gson instance supplies the Date adapter for endAt, and the caller supplies the
 * constructor for new instances; both are fixed at construction. During read, a bad value for one
 * key is logged and skipped, while JsonUngracefulException aborts the whole parse.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.github.gfx.static_gson.ParserHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

public class StickyMessage_StaticGsonTypeAdapter extends TypeAdapter<StickyMessage> {

    /**
     * Resolved once from the Gson passed in, so endAt is written and read in whatever date form
     * that Gson instance is set up for.
     */
    private final TypeAdapter<Date> dateAdapter;
    /**
     * Creates each instance that read fills in; any field whose key is absent keeps the value this
     * constructor gave it.
     */
    private final ObjectConstructor<StickyMessage> objectConstructor;

    public StickyMessage_StaticGsonTypeAdapter(Gson gson, TypeToken<StickyMessage> typeToken,
                                               ObjectConstructor<StickyMessage> objectConstructor) {
        this.dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
        this.objectConstructor = objectConstructor;
    }

    /**
     * A null object becomes a JSON null. String and Date fields are written only when non-null, so
     * a missing subject produces no title key at all. Int and boolean fields are always written,
     * e.g. id 0 still yields "id":0.
     */
    @Override
    public void write(final JsonWriter writer, final StickyMessage object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();

        // The key is avatar, not avatarUrl, matching the SerializedName on the field.
        final String avatarUrl = object.avatarUrl;
        {
            if (avatarUrl != null) {
                writer.name("avatar");
                writer.value(avatarUrl);
            }
        }

        final int id = object.id;
        {
            writer.name("id");
            writer.value(id);
        }

        // isSponsored has no SerializedName, so its key is the field name; authorName, imagePath,
        // type and authorUrl below follow the same rule.
        final boolean isSponsored = object.isSponsored;
        {
            writer.name("isSponsored");
            writer.value(isSponsored);
        }

        final String subject = object.subject;
        {
            if (subject != null) {
                writer.name("title");
                writer.value(subject);
            }
        }

        final String authorName = object.authorName;
        {
            if (authorName != null) {
                writer.name("authorName");
                writer.value(authorName);
            }
        }

        final String imagePath = object.imagePath;
        {
            if (imagePath != null) {
                writer.name("imagePath");
                writer.value(imagePath);
            }
        }

        final String type = object.type;
        {
            if (type != null) {
                writer.name("type");
                writer.value(type);
            }
        }

        final String message = object.message;
        {
            if (message != null) {
                writer.name("body");
                writer.value(message);
            }
        }

        final String authorUrl = object.authorUrl;
        {
            if (authorUrl != null) {
                writer.name("authorUrl");
                writer.value(authorUrl);
            }
        }

        final boolean isInteractive = object.isInteractive;
        {
            writer.name("is_interaction_allowed");
            writer.value(isInteractive);
        }

        final boolean isAdvertisement = object.isAdvertisement;
        {
            writer.name("is_advertisement");
            writer.value(isAdvertisement);
        }

        // Written through the shared Date adapter rather than writer.value, so its JSON form is
        // whatever that adapter produces.
        final Date endAt = object.endAt;
        {
            if (endAt != null) {
                writer.name("endAt");
                this.dateAdapter.write(writer, endAt);
            }
        }

        final boolean partnerMessage = object.partnerMessage;
        {
            writer.name("is_partner_message");
            writer.value(partnerMessage);
        }

        // thankCount, likeCount, hasUserThanked and hasUserLiked are not declared on StickyMessage
        // and so come from Message. They are written with snake_case keys and, being primitives,
        // always appear.
        final int thankCount = object.thankCount;
        {
            writer.name("thank_count");
            writer.value(thankCount);
        }

        final int likeCount = object.likeCount;
        {
            writer.name("like_count");
            writer.value(likeCount);
        }

        final boolean hasUserThanked = object.hasUserThanked;
        {
            writer.name("has_user_thanked");
            writer.value(hasUserThanked);
        }

        final boolean hasUserLiked = object.hasUserLiked;
        {
            writer.name("has_user_liked");
            writer.value(hasUserLiked);
        }

        writer.endObject();
    }

    /**
     * A top-level JSON null yields null. Otherwise one instance is filled from the object's
     * members in whatever order they arrive. Unknown keys are skipped whole, so
     * {"foo":{"a":1},"id":5} yields an instance with id 5.
     */
    @Override
    public StickyMessage read(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Built before beginObject, so an empty object {} returns an instance with every field at
        // its constructed value.
        StickyMessage object = objectConstructor.construct();

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Each occurrence of a key overwrites the field, so with duplicate keys the last
            // non-null value wins.
            switch (name) {
                case "avatar": {
                    // A JSON null is consumed and the field left as it was, rather than being
                    // assigned null. This matters for primitives, where null could not be stored.
                    // The same check opens every case below.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    // Any failure other than JsonUngracefulException is recovered from. The
                    // offending value is skipped, except when the next token is END_OBJECT, so the
                    // closing brace is left for endObject. The error is then logged and the loop
                    // moves on with this field unchanged. Every case below uses the same pattern.
                    try {
                        object.avatarUrl = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "id": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // nextLong is narrowed with an int cast that keeps only the low 32 bits,
                        // so 4294967297 (2^32 + 1) becomes 1. A fractional value such as 3.5 makes
                        // nextLong throw and goes through the recovery path, leaving id unchanged.
                        object.id = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "isSponsored": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The field's current value is passed as the last argument to
                        // ParserHelper.nextRelaxedBoolean, and the call's result replaces the
                        // field; the other boolean cases below read the same way.
                        object.isSponsored = ParserHelper.nextRelaxedBoolean(reader, false, false, object.isSponsored);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "title": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The title key fills subject, mirroring the SerializedName on
                        // StickyMessage.
                        object.subject = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "authorName": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.authorName = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "imagePath": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.imagePath = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "type": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.type = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "body": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The body key fills message.
                        object.message = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "authorUrl": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.authorUrl = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "is_interaction_allowed": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.isInteractive = ParserHelper.nextRelaxedBoolean(reader, false, false, object.isInteractive);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "is_advertisement": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.isAdvertisement = ParserHelper.nextRelaxedBoolean(reader, false, false, object.isAdvertisement);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "endAt": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // Parsing is delegated to the shared Date adapter. If it throws on a value
                        // it cannot parse, the value is skipped and endAt keeps its prior value.
                        object.endAt = this.dateAdapter.read(reader);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "is_partner_message": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.partnerMessage = ParserHelper.nextRelaxedBoolean(reader, false, false, object.partnerMessage);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "thank_count": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // Same int narrowing as id; a count above Integer.MAX_VALUE wraps instead
                        // of failing.
                        object.thankCount = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "like_count": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.likeCount = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "has_user_thanked": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.hasUserThanked = ParserHelper.nextRelaxedBoolean(reader, false, false, object.hasUserThanked);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                case "has_user_liked": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        object.hasUserLiked = ParserHelper.nextRelaxedBoolean(reader, false, false, object.hasUserLiked);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        Logger.log(e);
                    }
                    break;
                }
                // Keys not listed above, including any nested object or array under them, are
                // consumed whole without touching the instance.
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace the recovery paths deliberately left unread.
        reader.endObject();
        return object;
    }

}
