/*
 * Converts Organisation objects to and from JSON objects with snake_case keys, for use as a Gson
 * TypeAdapter. The constructor looks up one delegate adapter per nested or list-typed field from
 * the supplied Gson, and both directions reuse those same delegates. write emits every primitive
 * field and only the non-null reference fields. read fills a fresh instance from objectConstructor
 * key by key, in any order, skips keys it does not know, and rescues most malformed values by
 * skipping and logging them. A slug that cannot be read, or a slug that is still null once the
 * object ends, makes read throw JsonGracefulException instead of returning the instance.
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
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.model.business.Attachment;
import nz.co.calribex.model.business.PafAddress;
import nz.co.calribex.model.business.RecommendationUser;

/**
 * Holds no per-call state beyond the delegates set in the constructor, so one instance can serve
 * every read and write for Organisation.
 */
public class Organisation_StaticGsonTypeAdapter extends TypeAdapter<Organisation> {

    /**
     * Delegate for the nested Organisation.Type value, used for the "type" key in both write and
     * read.
     */
    private final TypeAdapter<Organisation.Type> typeAdapter;

    /**
     * List delegates like this one are typed as List<...> to match the field they fill, so read
     * can assign their result directly.
     */
    private final TypeAdapter<List<Category>> categoryListAdapter;

    private final TypeAdapter<List<RecommendationUser>> recommendationUserListAdapter;

    private final TypeAdapter<List<Integer>> integerListAdapter;

    private final TypeAdapter<List<Attachment>> attachmentListAdapter;

    /**
     * Delegates for single nested objects: "paf_address", "latest_edition", "extra_information"
     * and "origin_neighbourhood".
     */
    private final TypeAdapter<PafAddress> pafAddressAdapter;

    private final TypeAdapter<Organisation.Edition> editionAdapter;

    private final TypeAdapter<Organisation.ExtraInformation> extraInformationAdapter;

    private final TypeAdapter<Neighbourhood> neighbourhoodAdapter;

    /**
     * Parameterised on ArrayList rather than List because the target field users is declared as
     * ArrayList<User>, so the value read must be assignable to it without a cast.
     */
    private final TypeAdapter<ArrayList<User>> userListAdapter;

    /**
     * Supplies the blank Organisation that read fills; any field whose key is absent, null or
     * skipped keeps whatever value this constructor gave it.
     */
    private final ObjectConstructor<Organisation> objectConstructor;

    /**
     * Resolves every delegate once, up front, so write and read never call back into Gson for a
     * lookup.
     */
    public Organisation_StaticGsonTypeAdapter(Gson gson, final TypeToken<Organisation> type, ObjectConstructor<Organisation> objectConstructor) {
        this.typeAdapter = gson.getAdapter(TypeToken.get(Organisation.Type.class));
        // TypeToken.get on a runtime-built parameterised Type yields a wildcard-typed token, so
        // getAdapter returns TypeAdapter<?>. The raw cast is what lets it be stored in the typed
        // List<Category> field; the same applies to the other list delegates.
        this.categoryListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Category.class)));
        this.recommendationUserListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, RecommendationUser.class)));
        this.integerListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Integer.class)));
        this.attachmentListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Attachment.class)));
        this.pafAddressAdapter = gson.getAdapter(TypeToken.get(PafAddress.class));
        this.editionAdapter = gson.getAdapter(TypeToken.get(Organisation.Edition.class));
        this.extraInformationAdapter = gson.getAdapter(TypeToken.get(Organisation.ExtraInformation.class));
        this.neighbourhoodAdapter = gson.getAdapter(TypeToken.get(Neighbourhood.class));
        // Built with ArrayList.class as the raw type so the delegate produces an ArrayList,
        // matching the field it fills in read.
        this.userListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, User.class)));
        this.objectConstructor = objectConstructor;
    }

    /**
     * Writes one JSON object. Primitive fields are always emitted, even at their zero value, and
     * reference-typed fields are emitted only when non-null. The object must not be null, because
     * its fields are dereferenced right away; a null argument fails with NullPointerException at
     * object.id instead of writing JSON null.
     */
    @Override
    public void write(JsonWriter out, Organisation object) throws IOException {
        out.beginObject();
        // Primitive int with no null check: an id of 0 is written as "id":0, not left out.
        int id = object.id;
        out.name("id");
        out.value(id);
        String name = object.name;
        // Null strings are left out entirely rather than written as null. Reading that JSON back
        // therefore leaves the field at the objectConstructor default, which is null only if that
        // default is null.
        if (name != null) {
            out.name("name");
            out.value(name);
        }
        String slug = object.slug;
        if (slug != null) {
            out.name("slug");
            out.value(slug);
        }
        String description = object.description;
        if (description != null) {
            out.name("description");
            out.value(description);
        }
        // neighbourhood_count is a primitive int, so it always appears in the output, as do the
        // other primitive counts and flags below.
        int neighbourhood_count = object.neighbourhoodCount;
        out.name("neighbourhood_count");
        out.value(neighbourhood_count);
        String physical_address = object.physicalAddress;
        if (physical_address != null) {
            out.name("physical_address");
            out.value(physical_address);
        }
        String phone_number = object.phoneNumber;
        if (phone_number != null) {
            out.name("phone_number");
            out.value(phone_number);
        }
        String fax_number = object.faxNumber;
        if (fax_number != null) {
            out.name("fax_number");
            out.value(fax_number);
        }
        // The list is handed whole to userListAdapter, which writes the JSON array and decides how
        // each User element is serialised.
        ArrayList<User> users = object.users;
        if (users != null) {
            out.name("users");
            userListAdapter.write(out, users);
        }
        // Primitive boolean, so false is still written as "can_public_reply":false.
        boolean can_public_reply = object.canPublicReply;
        out.name("can_public_reply");
        out.value(can_public_reply);
        // Boxed Integer: a null count is omitted, while 0 is written as 0. This keeps "unknown"
        // apart from "zero" across a write and read round trip.
        Integer user_count = object.userCount;
        if (user_count != null) {
            out.name("user_count");
            out.value(user_count);
        }
        Integer message_count = object.messageCount;
        if (message_count != null) {
            out.name("message_count");
            out.value(message_count);
        }
        String website_url = object.websiteUrl;
        if (website_url != null) {
            out.name("website_url");
            out.value(website_url);
        }
        String postal_address = object.postalAddress;
        if (postal_address != null) {
            out.name("postal_address");
            out.value(postal_address);
        }
        String formatted_address = object.formattedAddress;
        if (formatted_address != null) {
            out.name("formatted_address");
            out.value(formatted_address);
        }
        // The string neighbourhood and the object origin_neighbourhood are separate keys with
        // separate types; this one is written as a plain JSON string.
        String neighbourhood = object.neighbourhood;
        if (neighbourhood != null) {
            out.name("neighbourhood");
            out.value(neighbourhood);
        }
        // Integer list written through integerListAdapter rather than element by element here.
        List<Integer> neighbourhood_ids = object.neighbourhoodIds;
        if (neighbourhood_ids != null) {
            out.name("neighbourhood_ids");
            integerListAdapter.write(out, neighbourhood_ids);
        }
        // Only the key "logo_url" is written, although read also accepts "avatar" for the same
        // field.
        String logo_url = object.logoUrl;
        if (logo_url != null) {
            out.name("logo_url");
            out.value(logo_url);
        }
        // Nested address object goes through its own delegate, which produces the full JSON object
        // for it.
        PafAddress paf_address = object.pafAddress;
        if (paf_address != null) {
            out.name("paf_address");
            pafAddressAdapter.write(out, paf_address);
        }
        String cover_full_image = object.coverFullImage;
        if (cover_full_image != null) {
            out.name("cover_full_image");
            out.value(cover_full_image);
        }
        boolean can_browse_neighbourhoods = object.canBrowseNeighbourhoods;
        out.name("can_browse_neighbourhoods");
        out.value(can_browse_neighbourhoods);
        // Serialised as a full JSON object by neighbourhoodAdapter, unlike the string-valued
        // "neighbourhood" key above.
        Neighbourhood origin_neighbourhood = object.originNeighbourhood;
        if (origin_neighbourhood != null) {
            out.name("origin_neighbourhood");
            neighbourhoodAdapter.write(out, origin_neighbourhood);
        }
        int unseen_message_count = object.unseenMessageCount;
        out.name("unseen_message_count");
        out.value(unseen_message_count);
        // The JSON key matches the field name ownlocal_uuid exactly, unlike the camelCase fields
        // mapped to snake_case keys elsewhere.
        String ownlocal_uuid = object.ownlocal_uuid;
        if (ownlocal_uuid != null) {
            out.name("ownlocal_uuid");
            out.value(ownlocal_uuid);
        }
        // Written through typeAdapter, so the JSON shape of the type value is whatever that
        // delegate produces.
        Organisation.Type type = object.type;
        if (type != null) {
            out.name("type");
            typeAdapter.write(out, type);
        }
        // Always written, so an unset rating appears as 0.0.
        float rating = object.rating;
        out.name("rating");
        out.value(rating);
        int recommendation_count = object.recommendationCount;
        out.name("recommendation_count");
        out.value(recommendation_count);
        Integer follower_count = object.followerCount;
        if (follower_count != null) {
            out.name("follower_count");
            out.value(follower_count);
        }
        // The JSON key is the singular "category" even though the value is a list.
        List<Category> category = object.category;
        if (category != null) {
            out.name("category");
            categoryListAdapter.write(out, category);
        }
        List<Attachment> attachments = object.attachments;
        if (attachments != null) {
            out.name("attachments");
            attachmentListAdapter.write(out, attachments);
        }
        List<RecommendationUser> recommendation_users = object.recommendationUsers;
        if (recommendation_users != null) {
            out.name("recommendation_users");
            recommendationUserListAdapter.write(out, recommendation_users);
        }
        // Primitive boolean, so "status" is present in every written object.
        boolean status = object.status;
        out.name("status");
        out.value(status);
        // Boxed Boolean: null is omitted, so true, false and absent stay distinguishable after a
        // round trip.
        Boolean is_street_number_displayed = object.isStreetNumberDisplayed;
        if (is_street_number_displayed != null) {
            out.name("is_street_number_displayed");
            out.value(is_street_number_displayed);
        }
        String todays_opening_hours = object.todaysOpeningHours;
        if (todays_opening_hours != null) {
            out.name("todays_opening_hours");
            out.value(todays_opening_hours);
        }
        boolean is_featured = object.isFeatured;
        out.name("is_featured");
        out.value(is_featured);
        boolean is_headquarter = object.isHeadquarter;
        out.name("is_headquarter");
        out.value(is_headquarter);
        // The JSON key is "is_following" while the field is named following; read maps the same
        // key back to the same field.
        boolean is_following = object.following;
        out.name("is_following");
        out.value(is_following);
        // Nested edition object, written only when present.
        Organisation.Edition latest_edition = object.latestEdition;
        if (latest_edition != null) {
            out.name("latest_edition");
            editionAdapter.write(out, latest_edition);
        }
        boolean has_restricted_access = object.hasRestrictedAccess;
        out.name("has_restricted_access");
        out.value(has_restricted_access);
        // Boxed Boolean, omitted when null, like is_street_number_displayed.
        Boolean should_show_sponsored_message = object.shouldShowSponsoredMessage;
        if (should_show_sponsored_message != null) {
            out.name("should_show_sponsored_message");
            out.value(should_show_sponsored_message);
        }
        Organisation.ExtraInformation extra_information = object.extraInformation;
        if (extra_information != null) {
            out.name("extra_information");
            extraInformationAdapter.write(out, extra_information);
        }
        // Closes the object opened at the start of this method; every field above is written
        // between the two calls.
        out.endObject();
    }

    /**
     * Reads one JSON object or JSON null. The switch makes key order irrelevant. If a key appears
     * twice, the later value overwrites the earlier one; for example, {"name":"a","name":"b"}
     * leaves name as "b".
     */
    @Override
    public Organisation read(JsonReader in) throws IOException {
        // A top-level JSON null yields null without constructing an instance. Because this return
        // comes before the slug check, null input is not treated as a missing slug.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // The instance is created before any key is read, so every field starts at the
        // constructor's value and only keys present in the JSON replace it.
        Organisation object = objectConstructor.construct();
        in.beginObject();
        // Consumes one name/value pair per pass. Every branch must leave the reader at the next
        // name or at the end of the object, or the next nextName call fails.
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                // Every case follows the same pattern. A JSON null is consumed and the field is
                // left untouched. Otherwise the value is read inside a try block.
                // JsonUngracefulException is rethrown unchanged. Any other exception causes the
                // value to be skipped and the exception logged, and parsing goes on with the next
                // key.
                case "website_url":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    // Gson's nextString also accepts a number token and returns its text, so
                    // "website_url":123 becomes the string "123"; an object, array or boolean
                    // throws and falls into the catch below.
                    try {
                        object.websiteUrl = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        // This type is let through on purpose, so that only this kind of failure
                        // escapes the per-field recovery and aborts the whole read.
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        // Skips the value that could not be read, so the loop resumes at the next
                        // name. The END_OBJECT check avoids calling skipValue when no value
                        // remains in this object.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // The exception is only logged; the field keeps its previous value and no
                        // error reaches the caller.
                        Logger.log(ex);
                    }
                    break;
                case "follower_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // nextLong then a narrowing cast: a value outside int range keeps only its
                        // low 32 bits, so 2147483648 becomes -2147483648. A fractional number such
                        // as 1.5 makes nextLong throw, which is handled by the catch below.
                        object.followerCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "recommendation_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Assigned to a primitive int, so a JSON null, which is skipped above,
                        // leaves the constructor's value rather than clearing it.
                        object.recommendationCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "recommendation_users":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The list delegate consumes the whole array; if it throws partway
                        // through, the catch below decides how much more to skip.
                        object.recommendationUsers = recommendationUserListAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "extra_information":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // A nested object read entirely by its delegate; a JSON null leaves
                        // extraInformation at its constructed value, not reset to null.
                        object.extraInformation = extraInformationAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "postal_address":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.postalAddress = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "fax_number":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.faxNumber = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "description":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.description = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "is_street_number_displayed":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Boolean-valued keys are parsed by ParserHelper.nextRelaxedBoolean
                        // instead of JsonReader.nextBoolean, and the field's current value is
                        // passed in as the last argument; any non-ungraceful exception from it is
                        // handled like any other field's.
                        object.isStreetNumberDisplayed = ParserHelper.nextRelaxedBoolean(in, false, false, object.isStreetNumberDisplayed);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "neighbourhood":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Read as a string. A JSON object under this key fails nextString and is
                        // skipped, because object-shaped data is expected under
                        // "origin_neighbourhood".
                        object.neighbourhood = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "origin_neighbourhood":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Object-valued counterpart of "neighbourhood", parsed by
                        // neighbourhoodAdapter.
                        object.originNeighbourhood = neighbourhoodAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                // Two keys feed logoUrl. When both appear, the one later in the JSON wins:
                // {"avatar":"a","logo_url":"b"} leaves logoUrl as "b", and the reverse order
                // leaves "a".
                case "avatar":
                case "logo_url":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.logoUrl = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "message_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Same int narrowing as the other counts; messageCount is boxed, so the
                        // cast result is autoboxed on assignment.
                        object.messageCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "can_browse_neighbourhoods":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.canBrowseNeighbourhoods = ParserHelper.nextRelaxedBoolean(in, false, false, object.canBrowseNeighbourhoods);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "is_featured":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isFeatured = ParserHelper.nextRelaxedBoolean(in, false, false, object.isFeatured);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "rating":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Read as double and narrowed to float, so a value such as 4.7 is stored
                        // as the nearest float and may print with extra digits when written again.
                        object.rating = (float) in.nextDouble();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "status":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Primitive status keeps its constructed value when the key is null or
                        // absent, the same as the other primitive flags.
                        object.status = ParserHelper.nextRelaxedBoolean(in, false, false, object.status);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "attachments":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // On any non-ungraceful failure the attachments field keeps its previous
                        // value; a partly read list is never assigned.
                        object.attachments = attachmentListAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "phone_number":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.phoneNumber = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "has_restricted_access":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.hasRestrictedAccess = ParserHelper.nextRelaxedBoolean(in, false, false, object.hasRestrictedAccess);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "neighbourhood_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Same narrowing as the other counts; the value is written back
                        // unconditionally by write because the field is primitive.
                        object.neighbourhoodCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "is_following":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Maps the JSON key "is_following" onto the field following, mirroring
                        // write.
                        object.following = ParserHelper.nextRelaxedBoolean(in, false, false, object.following);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "latest_edition":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The edition object is parsed by editionAdapter; its failures are logged,
                        // not raised, like every field except slug.
                        object.latestEdition = editionAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "cover_full_image":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.coverFullImage = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // A missing or null id leaves the constructed value; nothing here requires
                        // id to be present.
                        object.id = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Name is optional on read; a failure here is logged and parsing goes on,
                        // unlike slug.
                        object.name = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                // The only key whose failure aborts the read. The catch below discards the value,
                // then the rest of the object, and throws instead of logging.
                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Only the type of the value is checked here; whether slug ended up
                        // non-null is checked again after the loop.
                        object.slug = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // slug is required: drop the rest of this object and fail it
                        while (in.peek() != JsonToken.END_OBJECT) {
                            // The loop ends only at END_OBJECT, so every remaining name and value
                            // in this object is consumed before the throw.
                            in.skipValue();
                        }
                        // Consuming the closing brace leaves the reader just past this object, the
                        // same position a successful read reaches.
                        in.endObject();
                        // Wraps the original parse exception as the cause, so the log or stack
                        // trace still shows why slug could not be read.
                        throw new JsonGracefulException(ex);
                    }
                    break;
                case "type":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The type value is handed to typeAdapter; how it maps JSON to
                        // Organisation.Type is up to that delegate.
                        object.type = typeAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "category":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The singular key "category" carries the list, matching what write emits.
                        object.category = categoryListAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "users":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // userListAdapter returns an ArrayList, which fits the field's declared
                        // type directly.
                        object.users = userListAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "formatted_address":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // formatted_address is a plain string, read independently of
                        // physical_address and postal_address.
                        object.formattedAddress = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "can_public_reply":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Same relaxed boolean parsing as the other flag keys.
                        object.canPublicReply = ParserHelper.nextRelaxedBoolean(in, false, false, object.canPublicReply);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "paf_address":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The whole nested address is parsed by pafAddressAdapter.
                        object.pafAddress = pafAddressAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "should_show_sponsored_message":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Boxed Boolean field; a JSON null is skipped above, so it never becomes
                        // null through this branch, only through the constructed default.
                        object.shouldShowSponsoredMessage = ParserHelper.nextRelaxedBoolean(in, false, false, object.shouldShowSponsoredMessage);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "todays_opening_hours":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.todaysOpeningHours = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "physical_address":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.physicalAddress = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "ownlocal_uuid":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // The key equals the field name, as in write.
                        object.ownlocal_uuid = in.nextString();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "neighbourhood_ids":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Integer list parsed by integerListAdapter; its element conversion rules
                        // live in that delegate, not in this class.
                        object.neighbourhoodIds = integerListAdapter.read(in);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "is_headquarter":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        object.isHeadquarter = ParserHelper.nextRelaxedBoolean(in, false, false, object.isHeadquarter);
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "user_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Boxed userCount receives the narrowed int; a JSON null leaves it
                        // unchanged rather than setting it to null.
                        object.userCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                case "unseen_message_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }
                    try {
                        // Primitive int with the same 32-bit narrowing as the other counts.
                        object.unseenMessageCount = (int) in.nextLong();
                    } catch (JsonUngracefulException unglacefulEx) {
                        throw unglacefulEx;
                    } catch (Exception ex) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(ex);
                    }
                    break;
                // Unknown keys are dropped; skipValue consumes a whole nested object or array, so
                // the loop stays aligned on the next name.
                default:
                    in.skipValue();
            }
        }
        // Consumes this object's closing brace. It must come before the slug check so that a
        // failed object is already fully read when the exception is thrown.
        in.endObject();
        // Catches both a missing slug key and "slug":null, since both leave the field at its
        // constructed value. For example, {"id":5} is read completely and then rejected here,
        // assuming objectConstructor starts slug as null.
        if (object.slug == null) {
            throw new JsonGracefulException("Organisation.slug must not be null");
        }

        // Reached only when slug is non-null; every other field may still hold its constructed
        // default.
        return object;
    }

}
