/*
 * Converts Event objects to and from JSON for Gson, field by field, without reflection. The
 * constructor asks the Gson instance once for the adapters of every nested type and keeps them, so
 * write and read hand dates, users, groups, neighbourhoods, images, category and organisation to
 * those delegates. write emits a fixed key order, always writes primitives and drops null
 * references. read accepts keys in any order, skips unknown ones, logs and skips a value that
 * fails to parse, and rejects the result when no slug ends up set. The JSON key strings appear in
 * both methods and must be changed together.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonGracefulException;
import com.github.gfx.static_gson.JsonUngracefulException;
import com.github.gfx.static_gson.Logger;
import com.github.gfx.static_gson.ParserHelper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Apart from the delegates and the instance factory, nothing is stored, and all of them are final
 * and set only in the constructor, so calls to write and read share no per-call state.
 */
public class Event_StaticGsonTypeAdapter extends TypeAdapter<Event> {
    private final TypeAdapter<Organisation> organisationAdapter;
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<List<Group>> groupListAdapter;
    private final TypeAdapter<List<Neighbourhood>> neighbourhoodListAdapter;
    private final TypeAdapter<NBDate> nbDateAdapter;
    private final TypeAdapter<Category> categoryAdapter;
    /**
     * Used both for images and for cover_images, in both directions.
     */
    private final TypeAdapter<List<Image>> imageListAdapter;
    /**
     * Used both for invited_users and for hosting_users, in both directions.
     */
    private final TypeAdapter<List<User>> userListAdapter;
    /**
     * Supplies the fresh Event that each read fills in. Fields absent from the JSON, or given as
     * null, keep whatever value this instance starts with.
     */
    private final ObjectConstructor<Event> objectConstructor;

    /**
     * Every delegate is resolved once, up front. getAdapter returns TypeAdapter<?> for a type
     * built at runtime, so the list adapters need the unchecked casts that this annotation covers.
     */
    @SuppressWarnings("unchecked")
    public Event_StaticGsonTypeAdapter(Gson gson, TypeToken<Event> type, ObjectConstructor<Event> objectConstructor) {
        this.organisationAdapter = gson.getAdapter(TypeToken.get(Organisation.class));
        this.userAdapter = gson.getAdapter(TypeToken.get(User.class));
        // $Gson$Types builds the List<Group> type at runtime because a class literal cannot carry
        // a type argument. The null owner marks it as a top-level type.
        this.groupListAdapter = (TypeAdapter<List<Group>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Group.class)));
        this.neighbourhoodListAdapter = (TypeAdapter<List<Neighbourhood>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
        this.nbDateAdapter = gson.getAdapter(TypeToken.get(NBDate.class));
        this.categoryAdapter = gson.getAdapter(TypeToken.get(Category.class));
        this.imageListAdapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Image.class)));
        this.userListAdapter = (TypeAdapter<List<User>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, User.class)));
        this.objectConstructor = objectConstructor;
    }

    /**
     * Writes one JSON object. The primitives id, is_rsvp_enabled, has_rsvp and attending_count are
     * always emitted, even when they are zero or false. Each reference field is emitted only when
     * non-null, so on reading, a null field and an absent key behave alike. An Event whose slug is
     * null is therefore written without a slug key, and reading that output back fails the slug
     * check at the end of read.
     */
    @Override public void write(JsonWriter writer, Event value) throws IOException {
        writer.beginObject();
        int id = value.id;
        writer.name("id");
        writer.value(id);

        String name = value.name;
        if (name != null) {
            writer.name("name");
            writer.value(name);
        }

        String description = value.description;
        if (description != null) {
            writer.name("description");
            writer.value(description);
        }

        String slug = value.slug;
        if (slug != null) {
            writer.name("slug");
            writer.value(slug);
        }

        NBDate starts_at = value.starts_at;
        if (starts_at != null) {
            writer.name("starts_at");
            nbDateAdapter.write(writer, starts_at);
        }

        NBDate ends_at = value.ends_at;
        if (ends_at != null) {
            writer.name("ends_at");
            nbDateAdapter.write(writer, ends_at);
        }

        String location = value.location;
        if (location != null) {
            writer.name("location");
            writer.value(location);
        }

        String address = value.address;
        if (address != null) {
            writer.name("address");
            writer.value(address);
        }

        String phoneNumber = value.phoneNumber;
        if (phoneNumber != null) {
            // The Java field phoneNumber goes out under the key phone_number, just as invitedUsers
            // and invitedGroups use snake_case keys. read maps these same keys back, so a rename
            // must touch both methods.
            writer.name("phone_number");
            writer.value(phoneNumber);
        }

        List<Neighbourhood> neighbourhoods = value.neighbourhoods;
        if (neighbourhoods != null) {
            writer.name("neighbourhoods");
            neighbourhoodListAdapter.write(writer, neighbourhoods);
        }

        List<User> invitedUsers = value.invitedUsers;
        if (invitedUsers != null) {
            writer.name("invited_users");
            userListAdapter.write(writer, invitedUsers);
        }

        List<Group> invitedGroups = value.invitedGroups;
        if (invitedGroups != null) {
            writer.name("invited_groups");
            groupListAdapter.write(writer, invitedGroups);
        }

        // A single creator goes through userAdapter, while the user lists below go through
        // userListAdapter.
        User created_by = value.created_by;
        if (created_by != null) {
            writer.name("created_by");
            userAdapter.write(writer, created_by);
        }

        List<User> hosting_users = value.hosting_users;
        if (hosting_users != null) {
            writer.name("hosting_users");
            userListAdapter.write(writer, hosting_users);
        }

        List<Image> images = value.images;
        if (images != null) {
            writer.name("images");
            imageListAdapter.write(writer, images);
        }

        // Written even when false, so the key is always present in the output.
        boolean is_rsvp_enabled = value.is_rsvp_enabled;
        writer.name("is_rsvp_enabled");
        writer.value(is_rsvp_enabled);

        boolean has_rsvp = value.has_rsvp;
        writer.name("has_rsvp");
        writer.value(has_rsvp);

        int attending_count = value.attending_count;
        writer.name("attending_count");
        writer.value(attending_count);

        Category category = value.category;
        if (category != null) {
            writer.name("category");
            categoryAdapter.write(writer, category);
        }

        List<Image> cover_images = value.cover_images;
        if (cover_images != null) {
            writer.name("cover_images");
            imageListAdapter.write(writer, cover_images);
        }

        Organisation organisation = value.organisation;
        if (organisation != null) {
            writer.name("organisation");
            organisationAdapter.write(writer, organisation);
        }
        writer.endObject();
    }


    /**
     * Returns null for a JSON null. Otherwise it builds an Event and fills it from each key/value
     * pair in turn. Every known key follows one pattern: a null value is consumed and the field is
     * left unchanged, a JsonUngracefulException propagates, and any other failure is logged and
     * the offending value skipped so the loop resumes at the next key. A repeated key overwrites
     * the earlier value. Only the slug key aborts the whole read when its value fails.
     */
    @Override
    public Event read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        Event result = objectConstructor.construct();
        reader.beginObject();
        while(reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched by exact, case-sensitive string. Anything else falls to default.
            switch(name) {
                case "id": {
                    // A JSON null is consumed but not assigned, so id keeps the value the
                    // constructed instance started with rather than being zeroed.
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // nextLong also accepts a quoted integer such as "42". The int cast keeps
                        // only the low 32 bits, so 4294967297 (2^32 + 1) becomes 1 with no error.
                        // A fractional value such as 1.5 throws and lands in the catch below.
                        result.id = (int) reader.nextLong();
                    } catch (JsonUngracefulException e) {
                        // Exceptions of this type pass straight through. Only other exceptions are
                        // swallowed below.
                        throw e;
                    } catch (Exception e) {
                        // Discards the value the failed read stopped at, so the next nextName
                        // lines up. The END_OBJECT guard keeps skipValue off the closing brace,
                        // which endObject after the loop must consume.
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        // The failure is only logged. The field keeps its earlier value and
                        // parsing continues with the next key.
                        Logger.log(e);
                    }
                    break;
                }
                case "name": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // nextString also accepts a JSON number, so 5 is stored as "5". An object,
                        // array or boolean throws and is handled below.
                        result.name = reader.nextString();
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
                case "description": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.description = reader.nextString();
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
                // slug is the one required field. A value that cannot be read as a string fails
                // the whole Event instead of being logged.
                case "slug": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.slug = reader.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        // After the bad value is skipped, every remaining member of this object is
                        // discarded and the closing brace is consumed, leaving the reader just
                        // past the Event before the exception is raised. For example,
                        // {"slug":{},"id":3} ends with the reader after the final brace and id
                        // never assigned.
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            reader.skipValue();
                        }
                        reader.endObject();
                        // Thrown from inside the catch, so the break below is not reached and read
                        // returns no Event.
                        throw new JsonGracefulException(e);
                    }
                    break;
                }
                case "starts_at": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // Parsing the date is left to the delegate. If the delegate throws
                        // anything but JsonUngracefulException, starts_at keeps its prior value
                        // and the error is logged.
                        result.starts_at = nbDateAdapter.read(reader);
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
                case "ends_at": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.ends_at = nbDateAdapter.read(reader);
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
                case "location": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.location = reader.nextString();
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
                case "address": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.address = reader.nextString();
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
                case "phone_number": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.phoneNumber = reader.nextString();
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
                case "neighbourhoods": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The list adapter reads the whole array. If it throws, the field is not
                        // assigned at all, so no partly read list is kept.
                        result.neighbourhoods = neighbourhoodListAdapter.read(reader);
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
                case "invited_users": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.invitedUsers = userListAdapter.read(reader);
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
                case "invited_groups": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.invitedGroups = groupListAdapter.read(reader);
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
                case "created_by": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.created_by = userAdapter.read(reader);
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
                case "hosting_users": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.hosting_users = userListAdapter.read(reader);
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
                case "images": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.images = imageListAdapter.read(reader);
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
                case "is_rsvp_enabled": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The value is read through ParserHelper.nextRelaxedBoolean instead of
                        // nextBoolean, and the field's current value is passed as the last
                        // argument.
                        result.is_rsvp_enabled = ParserHelper.nextRelaxedBoolean(reader, false, false, result.is_rsvp_enabled);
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
                case "has_rsvp": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.has_rsvp = ParserHelper.nextRelaxedBoolean(reader, false, false, result.has_rsvp);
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
                case "attending_count": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        // The same 32-bit truncation applies as for id: 3000000000 is stored as
                        // -1294967296.
                        result.attending_count = (int) reader.nextLong();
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
                case "category": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.category = categoryAdapter.read(reader);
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
                case "cover_images": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.cover_images = imageListAdapter.read(reader);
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
                case "organisation": {
                    if(reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        break;
                    }
                    try {
                        result.organisation = organisationAdapter.read(reader);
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
                default:
                    // An unknown key is ignored. skipValue consumes its entire value, including
                    // any nested objects or arrays.
                    reader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace. The loop ends only once hasNext reports it.
        reader.endObject();
        // This is checked only after the whole object has been consumed, so the reader is already
        // past the Event when it throws. A slug key that is absent or null leaves the field as
        // constructed, and if that is null, the read fails here even though every other field
        // parsed.
        if (result.slug == null) {
            throw new JsonGracefulException("Event.slug must not be null");
        }
        return result;
    }
}
