/*
 * Serializes a BusinessCategory, including the members it uses from Category, to and from a JSON
 * object by hand. Members reachable directly are copied as plain assignments. subCategories,
 * isEventable, isNeighbourhoodCategory and id are instead looked up by name through reflection on
 * the instance's runtime class, and are silently left out when that lookup fails. Nested lists and
 * the int array go to adapters fetched from Gson once, in the constructor. read fills a
 * constructor-supplied instance key by key, then throws JsonGracefulException unless name, slug
 * and flags are all set.
 */
package nz.co.calribex.model.business;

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
import java.lang.reflect.Field;
import java.util.List;

import nz.co.calribex.model.Category;

/**
 * GSON TypeAdapter for {@link nz.co.calribex.model.business.BusinessCategory}.
 */
public class BusinessCategory_StaticGsonTypeAdapter extends TypeAdapter<BusinessCategory> {

    /**
     * Adapters for the nested values, resolved once per adapter instance: a list of Category for
     * "categories", a list of strings for "possible_flags", and an int array for
     * "associatedCategoryIds".
     */
    final private TypeAdapter<List<Category>> categoryListAdapter;
    final private TypeAdapter<List<String>> stringArrayAdapter;
    final private TypeAdapter<int[]> intArrayAdapter;

    /**
     * Produces the empty BusinessCategory that read populates.
     */
    final private ObjectConstructor<BusinessCategory> objectConstructor;

    /**
     * The casts from getAdapter's result to the parameterized list types are unchecked, hence the
     * suppression. The List types are built with no owner type.
     */
    @SuppressWarnings("unchecked")
    public BusinessCategory_StaticGsonTypeAdapter(Gson gson, TypeToken<BusinessCategory> type, ObjectConstructor<BusinessCategory> objectConstructor) {
        categoryListAdapter = (TypeAdapter<List<Category>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Category.class)));
        stringArrayAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class)));
        intArrayAdapter = gson.getAdapter(TypeToken.get(int[].class));

        this.objectConstructor = objectConstructor;

    }

    @Override
    public void write(JsonWriter out, BusinessCategory value) throws IOException {
        // A null BusinessCategory is written as a JSON null with no object.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        // Primitive members such as organisationCount, isDisplayable and isSelected are always
        // written, even when 0 or false, because they have no absent state.
        int organisationCount = value.organisationCount;
        out.name("organisation_count");
        out.value(organisationCount);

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

        {
            boolean isDisplayable = value.isDisplayable;
            out.name("is_displayable");
            out.value(isDisplayable);
        }

        try {
            // getDeclaredField searches only the fields declared by value's exact runtime class,
            // not its superclasses. When the field is not found there, the NoSuchFieldException is
            // caught and "categories" is left out of the output.
            Field field$subCategories = value.getClass().getDeclaredField("subCategories");
            field$subCategories.setAccessible(true);
            // Held as a raw List because the field's declared type is not known here; it is passed
            // to the List<Category> adapter unchecked.
            List categories =  (List) field$subCategories.get(value);
            if (categories != null) {
                out.name("categories");
                categoryListAdapter.write(out, categories);
            }
        } catch (NoSuchFieldException e) {
           // do nothing
        } catch (IllegalAccessException e) {
            // do nothing
        }

        boolean isSelected = value.isSelected;
        // This key is camelCase, unlike its snake_case neighbours, and read expects exactly the
        // same spelling.
        out.name("isSelected");
        out.value(isSelected);

        List<String> flags = value.flags;
        if (flags != null) {
            // The flags member is written under the key "possible_flags".
            out.name("possible_flags");
            stringArrayAdapter.write(out, flags);
        }

        try {
            Field field$isEventable = value.getClass().getDeclaredField("isEventable");
            field$isEventable.setAccessible(true);
            // An unboxing cast: only NoSuchFieldException and IllegalAccessException are caught
            // around it, so any other failure here escapes write.
            boolean isEventable = (boolean) field$isEventable.get(value);
            out.name("is_eventable");
            out.value(isEventable);
        } catch (NoSuchFieldException e) {
          // do nothing
        } catch (IllegalAccessException e) {
         // do nothing
        }

        int[] associatedCategoryIds = value.associatedCategoryIds;
        if (associatedCategoryIds != null) {
            out.name("associatedCategoryIds");
            intArrayAdapter.write(out, associatedCategoryIds);
        }

        try {
            Field field$isNeighbourhoodCategory = value.getClass().getDeclaredField("isNeighbourhoodCategory");
            field$isNeighbourhoodCategory.setAccessible(true);
            boolean isNeighbourhoodCategory = (boolean) field$isNeighbourhoodCategory.get(value);
            // isNeighbourhoodCategory is written under the key "is_promoted", and read maps that
            // key back to the same field.
            out.name("is_promoted");
            out.value(isNeighbourhoodCategory);
        } catch (NoSuchFieldException e) {
            // do nothing
        } catch (IllegalAccessException e) {
            // do nothing
        }

        try {
            // id is written last and, like the other reflective fields, is omitted without any log
            // entry if the lookup throws.
            Field field$id = value.getClass().getDeclaredField("id");
            field$id.setAccessible(true);
            int id = (int) field$id.get(value);
            out.name("id");
            out.value(id);
        } catch (NoSuchFieldException e) {
            // do nothing
        } catch (IllegalAccessException e) {
            // do nothing
        }

        out.endObject();
    }

    @Override
    public BusinessCategory read(JsonReader in) throws IOException {
        // A JSON null gives null once the token is consumed.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        BusinessCategory target = this.objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Members are handled in arrival order, and a key that repeats in the input overwrites
            // the value it set earlier.
            switch (name) {
                case "is_promoted":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            Field field$isNeighbourhoodCategory = target.getClass().getDeclaredField("isNeighbourhoodCategory");
                            field$isNeighbourhoodCategory.setAccessible(true);
                            // Reads a boolean through ParserHelper, passing the field's current
                            // value as the last argument, and stores the result back reflectively.
                            // A failed field lookup is swallowed without logging, unlike the other
                            // failures, which are logged.
                            field$isNeighbourhoodCategory.set(target, ParserHelper.nextRelaxedBoolean(in, false, false, (boolean) field$isNeighbourhoodCategory.get(target)));
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            // do nothing
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;
                case "organisation_count":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Reads a long and narrows it to int. On failure, organisationCount
                            // keeps its previous value, which is 0 on a new instance because the
                            // field has no initializer.
                            target.organisationCount = (int) in.nextLong();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "is_eventable":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            Field field$isEventable = target.getClass().getDeclaredField("isEventable");
                            field$isEventable.setAccessible(true);
                            field$isEventable.set(target, ParserHelper.nextRelaxedBoolean(in, false, false, (boolean) field$isEventable.get(target)));
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            // do nothing
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "possible_flags":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // A failure here is fatal rather than logged, because flags is
                            // required.
                            target.flags = stringArrayAdapter.read(in);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            // Clears out the rejected value before the remaining members are
                            // drained.
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            // Drains every remaining member so that endObject succeeds and the
                            // caller's stream sits just past this object when the
                            // JsonGracefulException is thrown.
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;

                case "id":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            Field field$id = target.getClass().getDeclaredField("id");
                            field$id.setAccessible(true);
                            field$id.set(target, (int) in.nextLong());
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            // do nothing
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // A failed name read gets the same fatal drain-and-throw handling as
                            // possible_flags, since name is required.
                            target.name = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;

                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // A failed slug read is also fatal, since slug is checked as required
                            // after the loop.
                            target.slug = in.nextString();
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            while (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            in.endObject();
                            throw new JsonGracefulException(e);
                        }
                    }
                    break;

                case "is_displayable":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Relaxed boolean read with the current isDisplayable passed in. A
                            // failure is logged and the field keeps its old value.
                            target.isDisplayable = ParserHelper.nextRelaxedBoolean(in, false, false, target.isDisplayable);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "isSelected":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Same relaxed read for the camelCase key isSelected.
                            target.isSelected = ParserHelper.nextRelaxedBoolean(in, false, false, target.isSelected);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "categories":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            Field field$subCategories = target.getClass().getDeclaredField("subCategories");
                            field$subCategories.setAccessible(true);
                            // The Category list adapter's result is stored reflectively into
                            // subCategories; the JSON key is "categories".
                            field$subCategories.set(target, categoryListAdapter.read(in));
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (NoSuchFieldException | IllegalAccessException e) {
                            // do nothing
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                case "associatedCategoryIds":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        try {
                            // Parsed by Gson's own int[] adapter. On failure the value is skipped
                            // and logged, and associatedCategoryIds is left as it was.
                            target.associatedCategoryIds = intArrayAdapter.read(in);
                        } catch (JsonUngracefulException e) {
                            throw e;
                        } catch (Exception e) {
                            if (in.peek() != JsonToken.END_OBJECT) {
                                in.skipValue();
                            }
                            Logger.log(e);
                        }
                    }
                    break;

                default:
                    // Unknown keys are skipped along with their whole value.
                    in.skipValue();
            }
        }
        in.endObject();

        // The required-field checks run only after the closing brace is consumed, so a throw here
        // still leaves the reader past the object. For example, {"name":"Food","slug":"food"} with
        // no possible_flags fails on flags. An explicit null also counts as missing when the
        // member started null, because the null branches never assign.
        if (target.name == null) {
            throw new JsonGracefulException("BusinessCategory.name must not be null");
        }
        if (target.slug == null) {
            throw new JsonGracefulException("BusinessCategory.slug must not be null");
        }

        if (target.flags == null) {
            throw new JsonGracefulException("BusinessCategory.flags must not be null");
        }

        return target;
    }
}
