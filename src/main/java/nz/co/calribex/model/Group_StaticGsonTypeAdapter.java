/*
 * Converts Group objects to and from JSON for Gson with hand-written field handling instead of
 * reflection. The constructor fetches adapters for the two list fields from the supplied Gson
 * once, and both write and read reuse them. write emits one object whose keys mirror the fields:
 * the int and boolean fields are always written, null strings and lists are left out, and
 * neighbourhoodIds goes under "neighbourhood_ids". read builds a blank Group through the supplied
 * constructor, then walks the JSON object name by name, filling matched fields and skipping
 * unknown ones. A bad value for most fields is logged and skipped, but a bad, null or absent slug
 * fails the whole read.
 */
package nz.co.calribex.model;

import com.github.gfx.static_gson.JsonGracefulException;
import com.github.gfx.static_gson.JsonUngracefulException;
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

@SuppressWarnings("unchecked")
public class Group_StaticGsonTypeAdapter extends TypeAdapter<Group> {
    /**
     * Supplies the blank Group that read fills in; any field the JSON leaves out keeps whatever
     * value this instance starts with.
     */
    private final ObjectConstructor<Group> objectConstructor;
    private final TypeAdapter<List<Neighbourhood>> neighbourhoodsAdapter;
    private final TypeAdapter<List<Integer>> neighbourhoodIdsAdapter;

    public Group_StaticGsonTypeAdapter(Gson gson, TypeToken<Group> type, ObjectConstructor<Group> objectConstructor) {
        // newParameterizedTypeWithOwner builds the generic type List<Neighbourhood>, so Gson
        // returns a list adapter that knows its element type; the cast is needed because the token
        // built from a raw Type is wildcard-typed.
        neighbourhoodsAdapter = (TypeAdapter<List<Neighbourhood>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
        neighbourhoodIdsAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Integer.class)));
        this.objectConstructor = objectConstructor;
    }

    @SuppressWarnings({"unused", "UnusedAssignment"})
    @Override
    public void write(JsonWriter out, Group value) throws IOException {
        // Keys are written in this fixed order, while read accepts them in any order.
        out.beginObject();

        int id = value.id;
        out.name("id");
        out.value(id);

        String name = value.name;
        if (name != null) {
            out.name("name");
            out.value(name);
        }

        String slug = value.slug;
        if (slug != null) {
            out.name("slug");
            out.value(slug);
        }

        String description = value.description;
        if (description != null) {
            out.name("description");
            out.value(description);
        }

        int member_count = value.member_count;
        out.name("member_count");
        out.value(member_count);

        int message_count = value.message_count;
        out.name("message_count");
        out.value(message_count);

        boolean is_private = value.is_private;
        out.name("is_private");
        out.value(is_private);

        boolean is_member = value.is_member;
        out.name("is_member");
        out.value(is_member);

        boolean is_moderator = value.is_moderator;
        out.name("is_moderator");
        out.value(is_moderator);

        boolean has_user_requested_join = value.has_user_requested_join;
        out.name("has_user_requested_join");
        out.value(has_user_requested_join);

        boolean isSelected = value.isSelected;
        out.name("isSelected");
        out.value(isSelected);

        // Nested values are handed to the cached list adapters, which write a JSON array at the
        // current position.
        List<Neighbourhood> neighbourhoods = value.neighbourhoods;
        if (neighbourhoods != null) {
            out.name("neighbourhoods");
            neighbourhoodsAdapter.write(out, neighbourhoods);
        }

        List<Integer> neighbourhoodIds = value.neighbourhoodIds;
        if (neighbourhoodIds != null) {
            // The JSON key differs from the field name here, and read matches the same
            // "neighbourhood_ids" key.
            out.name("neighbourhood_ids");
            neighbourhoodIdsAdapter.write(out, neighbourhoodIds);
        }

        out.endObject();
    }

    @SuppressWarnings({"unused", "UnusedAssignment", "LoopStatementThatDoesntLoop", "LoopOverArray"})
    @Override
    public Group read(JsonReader in) throws IOException {
        // A JSON null must be consumed so the reader moves past it; the result is null, not an
        // empty Group.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Group object = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            // A key that appears twice is simply assigned again, so its last occurrence wins.
            switch (in.nextName()) {
                case "id":
                    // An explicit null leaves the field untouched, and consuming it keeps the next
                    // nextName call aligned on a name.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // nextLong accepts a number or a numeric string, so 42 and "42" both give
                        // 42, while 3.5 throws NumberFormatException and lands in the generic
                        // catch below.
                        object.id = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        // JsonUngracefulException is passed through untouched rather than logged,
                        // ending the whole read.
                        throw e;
                    } catch (Exception e) {
                        // The value the failed call left unread is skipped unless the reader
                        // already sits at the object's end, so the loop resumes at the next name.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // After logging, parsing carries on and id keeps its previous value.
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.name = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.slug = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Unlike the other fields, a failure on slug abandons the whole Group
                        // instead of leaving the field empty.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        // Draining the remaining members and closing the object leaves the reader
                        // just past this Group, so an enclosing reader, such as one reading a list
                        // of Groups, stays aligned when the exception is caught there.
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    }
                    break;
                case "description":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.description = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "member_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.member_count = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "message_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.message_count = (int) in.nextLong();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "is_private":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // The field's current value is passed as the last argument, alongside two
                        // false flags.
                        object.is_private = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false, object.is_private);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "is_member":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.is_member = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false, object.is_member);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "is_moderator":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.is_moderator = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false, object.is_moderator);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "has_user_requested_join":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.has_user_requested_join = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false,
                                false, object.has_user_requested_join);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "isSelected":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.isSelected = com.github.gfx.static_gson.ParserHelper.nextRelaxedBoolean(in, false, false,
                                object.isSelected);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "neighbourhoods":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        // A failure inside the nested list is logged like a scalar failure, and
                        // neighbourhoods keeps its previous value.
                        object.neighbourhoods = neighbourhoodsAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                case "neighbourhood_ids":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        break;
                    }

                    try {
                        object.neighbourhoodIds = neighbourhoodIdsAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        com.github.gfx.static_gson.Logger.log(e);
                    }
                    break;
                default:
                    // Unknown keys are skipped whole, including any nested object or array.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        // The check runs after the object has been fully consumed, so the reader is already
        // positioned past it when this throws. For example, {"id":1} or {"id":1,"slug":null}
        // reaches here with slug still unset, as long as construction left it null, and fails with
        // this message.
        if (object.slug == null) {
            throw new JsonGracefulException("Group.slug must not be null");
        }

        return object;
    }
}
