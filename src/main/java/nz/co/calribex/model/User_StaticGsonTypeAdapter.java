/*
 * Converts User objects to and from JSON objects for Gson by reading and setting each field
 * directly, without reflection. The constructor asks the given Gson once for adapters for the
 * nested types (Neighbourhood, Date, and lists of UserPin and Organisation) and keeps them, so
 * write and read hand those values off to them. write emits a fixed set of keys, always writing
 * the numbers and booleans and omitting null strings, objects and lists. read builds a User
 * through the supplied ObjectConstructor, fills whichever known keys appear in any order, and
 * skips unknown keys. A bad value in any field but id is skipped and logged, while a missing, null
 * or unreadable id rejects the whole object.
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
import java.util.Date;
import java.util.List;

/**
 * Holds no mutable state of its own: every field is final and set once in the constructor, so one
 * instance serves any number of write and read calls.
 */
public class User_StaticGsonTypeAdapter extends TypeAdapter<User> {
    /**
     * Adapters resolved from Gson for each nested field type; whatever Gson has registered for
     * these types decides their JSON form, for example the date format.
     */
    private final TypeAdapter<List<UserPin>> userPinListAdapter;
    private final TypeAdapter<List<Organisation>> organisationListAdapter;
    private final TypeAdapter<Date> dateAdapter;
    private final TypeAdapter<Neighbourhood> neighbourhoodAdapter;
    /**
     * Creates the empty User that read fills; any default it sets stays in place for a key that is
     * absent or null in the input.
     */
    private final ObjectConstructor<User> objectConstructor;

    /**
     * The raw TypeAdapter casts turn Gson's adapters into the exact field types, and the type
     * argument is not read here. Lookups happen now rather than per call, so each write and read
     * reuses the same adapters.
     */
    public User_StaticGsonTypeAdapter(Gson gson, TypeToken<User> type, ObjectConstructor<User> objectConstructor) {
        //noinspection unchecked
        this.userPinListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, UserPin.class)));
        //noinspection unchecked
        this.organisationListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Organisation.class)));
        //noinspection unchecked
        this.dateAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get(Date.class));
        //noinspection unchecked
        this.neighbourhoodAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get(Neighbourhood.class));
        this.objectConstructor = objectConstructor;
    }

    /**
     * object must not be null, because its fields are read directly with no check. Keys come out
     * in a fixed order, but read does not depend on that order.
     */
    @Override
    public void write(JsonWriter out, User object) throws IOException {
        out.beginObject();
        // id is written even when it is 0, since an int has no null; read will then see the key
        // and accept the object.
        int varId = object.id;
        out.name("id");
        out.value(varId);
        String varFirstName = object.firstName;
        // A null string writes no key at all rather than a JSON null; read treats a missing key
        // and a null value the same way, leaving the constructor's value.
        if (varFirstName != null) {
            out.name("first_name");
            out.value(varFirstName);
        }
        String varLastName = object.lastName;
        if (varLastName != null) {
            out.name("last_name");
            out.value(varLastName);
        }
        // Written under neighbourhood; read also accepts neighbourhood_name for this field, and
        // likewise accepts avatar as well as avatar_url.
        String varNeighbourhoodName = object.neighbourhoodName;
        if (varNeighbourhoodName != null) {
            out.name("neighbourhood");
            out.value(varNeighbourhoodName);
        }
        int varNeighbourhoodId = object.neighbourhoodId;
        out.name("neighbourhood_id");
        out.value(varNeighbourhoodId);
        // The nested object goes to the Gson adapter for Neighbourhood, which writes the whole
        // value after the name.
        Neighbourhood varNeighbourhoodObject = object.neighbourhoodObject;
        if (varNeighbourhoodObject != null) {
            out.name("neighbourhood_object");
            neighbourhoodAdapter.write(out, varNeighbourhoodObject);
        }
        String varAvatarUrl = object.avatarUrl;
        if (varAvatarUrl != null) {
            out.name("avatar_url");
            out.value(varAvatarUrl);
        }
        // The seven booleans here and the two further down are always written, so a false flag
        // appears as false, never as an absent key.
        boolean varIsLead = object.isLead;
        out.name("is_lead");
        out.value(varIsLead);
        boolean varIsAdmin = object.isAdmin;
        out.name("is_admin");
        out.value(varIsAdmin);
        boolean varIsFullyVerified = object.isFullyVerified;
        out.name("is_fully_verified");
        out.value(varIsFullyVerified);
        boolean varIsVerified = object.isVerified;
        out.name("is_verified");
        out.value(varIsVerified);
        boolean varIsOrganisationOnlyUser = object.isOrganisationOnlyUser;
        out.name("is_organisation_only_user");
        out.value(varIsOrganisationOnlyUser);
        boolean varIsVisible = object.isVisible;
        out.name("is_visible");
        out.value(varIsVisible);
        boolean varIsLite = object.isLite;
        out.name("is_lite");
        out.value(varIsLite);
        // This key alone is camelCase, and read matches it with the same spelling, so a written
        // User reads back into the same field.
        String varEmailAddress = object.emailAddress;
        if (varEmailAddress != null) {
            out.name("emailAddress");
            out.value(varEmailAddress);
        }
        String varFormattedAddressString = object.formattedAddressString;
        if (varFormattedAddressString != null) {
            out.name("formatted_address_string");
            out.value(varFormattedAddressString);
        }
        String varAddressString = object.addressString;
        if (varAddressString != null) {
            out.name("address_string");
            out.value(varAddressString);
        }
        String varStreetString = object.streetString;
        if (varStreetString != null) {
            out.name("street_string");
            out.value(varStreetString);
        }
        // The date's JSON form is whatever Gson's Date adapter produces, and read parses it back
        // with that same adapter.
        Date varRegisteredAt = object.registeredAt;
        if (varRegisteredAt != null) {
            out.name("registered_at");
            dateAdapter.write(out, varRegisteredAt);
        }
        boolean varIsModerator = object.isModerator;
        out.name("is_moderator");
        out.value(varIsModerator);
        boolean varIsPendingInvite = object.isPendingInvite;
        out.name("is_pending_invite");
        out.value(varIsPendingInvite);
        String varJobTitle = object.jobTitle;
        if (varJobTitle != null) {
            out.name("job_title");
            out.value(varJobTitle);
        }
        // Each list is written as a JSON array by its list adapter; an empty list yields [] while
        // a null list omits the key entirely.
        List<UserPin> varUserPins = object.userPins;
        if (varUserPins != null) {
            out.name("user_pins");
            userPinListAdapter.write(out, varUserPins);
        }
        List<Organisation> varOrganisations = object.organisations;
        if (varOrganisations != null) {
            out.name("organisations");
            organisationListAdapter.write(out, varOrganisations);
        }
        out.endObject();
    }

    /**
     * Returns null for a JSON null, otherwise a User. Throws JsonGracefulException when id is
     * absent, null or unreadable, but only after consuming the whole object, so the reader is left
     * just past it.
     */
    @Override
    public User read(JsonReader in) throws IOException {
        // The null is consumed, not just detected, so the reader moves on to the next token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Fields start from whatever this constructor sets; keys that never appear keep those
        // values.
        User object = objectConstructor.construct();
        // Set only when a non-null id is met; "id": null takes the null branch below without
        // setting it, so it counts as missing.
        boolean hasId = false;
        in.beginObject();
        // Keys may come in any order. If a key repeats, the last readable value wins, since each
        // case overwrites its field.
        while (in.hasNext()) {
            String fieldName = in.nextName();
            switch (fieldName) {
                case "id": {
                    // Each case first consumes a JSON null and leaves the field untouched, so a
                    // null never reaches the typed read below.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    // In every case a JsonUngracefulException passes through untouched and stops
                    // parsing with the reader wherever it failed; any other exception is handled
                    // below.
                    try {
                        hasId = true;
                        // The long is narrowed to int by keeping its low 32 bits, so 4294967297
                        // becomes 1 and 2147483648 becomes -2147483648, with no error raised.
                        object.id = (int) in.nextLong();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        // A failed nextLong, for example on true or on a non-numeric string,
                        // leaves the value unread, so it is skipped first; the guard stops
                        // skipValue from running at the object's end.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // Unlike the other fields, a bad id abandons this object: every remaining
                        // name and value is skipped so endObject can close it and the stream stays
                        // aligned for whatever is read next.
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        // The caught exception is wrapped, so the caller can see why the id could
                        // not be read.
                        throw new JsonGracefulException(ex);
                    }
                    break;
                }
                case "first_name": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // nextString also returns numbers as text, so a first_name of 42 is stored
                        // as "42"; an array or object makes it throw instead.
                        object.firstName = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        // Skips the unread bad value so the next loop pass starts on a name; the
                        // field keeps its earlier value.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // The error is only logged, so one malformed value costs this field and
                        // not the whole User.
                        Logger.log(ex);
                    }
                    break;
                }
                case "last_name": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.lastName = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                // Both spellings fill neighbourhoodName; if both keys appear, whichever comes
                // later wins.
                case "neighbourhood_name":
                case "neighbourhood": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.neighbourhoodName = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "neighbourhood_id": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Narrowed to int the same way as id, but a bad value here is logged and
                        // skipped instead of rejecting the object.
                        object.neighbourhoodId = (int) in.nextLong();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "neighbourhood_object": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The nested value is parsed by Gson's Neighbourhood adapter, which on
                        // success consumes it from start to end.
                        object.neighbourhoodObject = neighbourhoodAdapter.read(in);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                // avatar is an alternative key for the same field; write only ever emits
                // avatar_url.
                case "avatar_url":
                case "avatar": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.avatarUrl = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_lead": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The current field value is passed in with the reader, and the helper's
                        // result replaces it; every boolean key in this method passes the same two
                        // false arguments.
                        object.isLead = ParserHelper.nextRelaxedBoolean(in, false, false, object.isLead);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_admin": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isAdmin = ParserHelper.nextRelaxedBoolean(in, false, false, object.isAdmin);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_fully_verified": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isFullyVerified = ParserHelper.nextRelaxedBoolean(in, false, false, object.isFullyVerified);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_verified": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isVerified = ParserHelper.nextRelaxedBoolean(in, false, false, object.isVerified);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_organisation_only_user": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isOrganisationOnlyUser = ParserHelper.nextRelaxedBoolean(in, false, false, object.isOrganisationOnlyUser);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_visible": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isVisible = ParserHelper.nextRelaxedBoolean(in, false, false, object.isVisible);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_lite": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isLite = ParserHelper.nextRelaxedBoolean(in, false, false, object.isLite);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "formatted_address_string": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.formattedAddressString = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "address_string": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.addressString = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "street_string": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.streetString = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "emailAddress": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.emailAddress = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "registered_at": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Parsed by the same Gson Date adapter that write uses, so the accepted
                        // text is whatever that adapter reads.
                        object.registeredAt = dateAdapter.read(in);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_moderator": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isModerator = ParserHelper.nextRelaxedBoolean(in, false, false, object.isModerator);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "is_pending_invite": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isPendingInvite = ParserHelper.nextRelaxedBoolean(in, false, false, object.isPendingInvite);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "job_title": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.jobTitle = in.nextString();
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "user_pins": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The null check above covers only a null in place of the whole array; the
                        // elements inside it are left to the list adapter.
                        object.userPins = userPinListAdapter.read(in);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                case "organisations": {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Same handling as user_pins: a failure is logged and skipped, leaving
                        // organisations as it was.
                        object.organisations = organisationListAdapter.read(in);
                    } catch (JsonUngracefulException ex) {
                        // XXX: rethrow to stop parsing (fail-fast)
                        throw ex;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                }
                // An unknown key is skipped along with its full value, nested arrays and objects
                // included, so extra keys in the input do not break parsing.
                default: {
                    in.skipValue();
                }
            }
        }
        // Consumes the closing brace before the id check, so even a rejected object leaves the
        // reader past its end.
        in.endObject();
        // Reached when id never appeared or was null; an unreadable id has already thrown from its
        // own case.
        if (!hasId) {
            throw new JsonGracefulException("User.id must be set");
        }
        // id was read at this point; other fields may still hold constructor defaults if they were
        // absent, null or skipped.
        return object;
    }
}
