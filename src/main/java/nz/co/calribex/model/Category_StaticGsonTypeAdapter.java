/*
 * Converts Category objects to and from JSON for Gson, renaming subCategories to categories, flags
 * to possible_flags and isNeighbourhoodCategory to is_promoted. Four fields, subCategories,
 * isEventable, isNeighbourhoodCategory and id, are accessed only through reflection on the
 * instance's runtime class. The constructor resolves the list and array adapters once;
 * sub-category lists go back through Gson's Category adapter, so nesting recurses. read is lenient
 * for most keys, but name, slug and possible_flags are required. A bad value for one of them
 * abandons the whole object with JsonGracefulException, and a missing or null one fails the same
 * way after the object is consumed.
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
import java.lang.reflect.Field;
import java.util.List;

public class Category_StaticGsonTypeAdapter extends TypeAdapter<Category> {
    private final TypeAdapter<int[]> intArrayAdapter;
    private final TypeAdapter<List<String>> stringListAdapter;
    private final TypeAdapter<List<Category>> categoryListAdapter;
    private final ObjectConstructor<Category> objectConstructor;

    public Category_StaticGsonTypeAdapter(Gson gson,
            TypeToken<Category> type, ObjectConstructor<Category> objectConstructor) {
        // Builds the List<Category> type at runtime so Gson can find a list adapter; the raw cast
        // is needed because a TypeToken built from a Type carries no generic type, so getAdapter
        // returns TypeAdapter<?>.
        this.categoryListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Category.class)));
        this.stringListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class)));
        // The int[] adapter serves associatedCategoryIds in both directions.
        this.intArrayAdapter = gson.getAdapter(TypeToken.get(int[].class));
        this.objectConstructor = objectConstructor;
    }

    @Override
    public void write(JsonWriter out, Category value) throws IOException {
        // A null category is written as JSON null.
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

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

        // Primitive booleans are always written, so false appears explicitly rather than being
        // omitted.
        boolean isDisplayable = value.isDisplayable;
        out.name("is_displayable");
        out.value(isDisplayable);

        try {
            // getDeclaredField looks only at the runtime class itself, so for a subclass instance
            // the lookup fails and the categories key is silently left out; the same holds for the
            // other reflected fields below.
            Field _subCategoriesField = value.getClass().getDeclaredField("subCategories");
            _subCategoriesField.setAccessible(true);
            // The list is written under categories, and each element goes through the Category
            // adapter Gson resolved for the list.
            List<Category> subCategories = (List<Category>) _subCategoriesField.get(value);
            if (subCategories != null) {
                out.name("categories");
                categoryListAdapter.write(out, subCategories);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }

        boolean isSelected = value.isSelected;
        // isSelected and associatedCategoryIds keep their Java spellings rather than snake case.
        out.name("isSelected");
        out.value(isSelected);

        List<String> flags = value.flags;
        // flags is written under possible_flags only when non-null, though read rejects a category
        // without it.
        if (flags != null) {
            out.name("possible_flags");
            stringListAdapter.write(out, flags);
        }
        try {
            Field _isEventableField = value.getClass().getDeclaredField("isEventable");
            _isEventableField.setAccessible(true);
            // Written under is_eventable whenever the field exists, true or false.
            boolean isEventable = (boolean) _isEventableField.get(value);
            out.name("is_eventable");
            out.value(isEventable);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }

        // associatedCategoryIds is omitted when null; read leaves it as constructed when the key
        // is absent.
        int[] associatedCategoryIds = value.associatedCategoryIds;
        if (associatedCategoryIds != null) {
            out.name("associatedCategoryIds");
            intArrayAdapter.write(out, associatedCategoryIds);
        }

        try {
            Field _isNeighbourhoodCategoryField = value.getClass().getDeclaredField("isNeighbourhoodCategory");
            _isNeighbourhoodCategoryField.setAccessible(true);
            boolean isNeighbourhoodCategory = (boolean) _isNeighbourhoodCategoryField.get(value);
            // isNeighbourhoodCategory travels under the key is_promoted, and read maps it back the
            // same way.
            out.name("is_promoted");
            out.value(isNeighbourhoodCategory);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            // id is written last, after all other keys; key order does not matter to read, which
            // matches by name.
            Field _idField = value.getClass().getDeclaredField("id");
            _idField.setAccessible(true);
            int id = (int) _idField.get(value);
            out.name("id");
            out.value(id);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }

        out.endObject();
    }

    @Override
    public Category read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // The instance is created before any key is read, so fields without a key keep their
        // constructed values.
        Category categoryInstance = objectConstructor.construct();

        in.beginObject();
        while (in.hasNext()) {
            String _name = in.nextName();
            switch (_name) {
                case "id":
                    // An explicit null leaves id as constructed; this null handling is the same
                    // for every key below.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field _idField = categoryInstance.getClass().getDeclaredField("id");
                        _idField.setAccessible(true);
                        // The long is narrowed to int by keeping the low 32 bits, e.g. 4294967298
                        // becomes 2.
                        _idField.set(categoryInstance, (int) in.nextLong());
                    } catch (JsonUngracefulException e) {
                        // Rethrown untouched; reflection failures caught next are ignored without
                        // logging.
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException ignored) {
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "name":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // A number here is kept as its text; an object, array or boolean throws
                        // and takes the abandon path below.
                        categoryInstance.name = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // name is required, so a bad value abandons the object: the value is
                        // skipped, then every remaining name and value up to the closing brace,
                        // which is consumed too.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        // Because the object is fully consumed first, a caller that catches this
                        // exception finds the reader just past this category, e.g. ready for the
                        // next element when the category sits in an array.
                        throw new JsonGracefulException(e);
                    }
                    continue;

                case "slug":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        categoryInstance.slug = in.nextString();
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // slug follows the same required-field path as name.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        while (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        in.endObject();
                        throw new JsonGracefulException(e);
                    }
                    continue;

                case "is_displayable":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        categoryInstance.isDisplayable = ParserHelper.nextRelaxedBoolean(in, false, false, categoryInstance.isDisplayable);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        // Unlike name and slug, a bad is_displayable is logged and skipped,
                        // leaving the field as constructed.
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "categories":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // The key categories fills the reflected subCategories field with a list
                        // parsed element by element through Gson's Category adapter.
                        Field _categoriesField = categoryInstance.getClass().getDeclaredField("subCategories");
                        _categoriesField.setAccessible(true);
                        _categoriesField.set(categoryInstance, categoryListAdapter.read(in));
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException ignored) {
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "isSelected":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // isSelected is read with the same lenient boolean handling as
                        // is_displayable.
                        categoryInstance.isSelected = ParserHelper.nextRelaxedBoolean(in, false, false, categoryInstance.isSelected);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "possible_flags":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // possible_flags is required like name and slug; an explicit null passes
                        // this point but fails the final check.
                        categoryInstance.flags = stringListAdapter.read(in);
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
                    continue;

                case "is_eventable":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // is_eventable and is_promoted are set by reflection but otherwise handled
                        // like is_displayable: failures are logged, not fatal.
                        Field _isEventableField = categoryInstance.getClass().getDeclaredField("isEventable");
                        _isEventableField.setAccessible(true);
                        _isEventableField.set(categoryInstance, ParserHelper.nextRelaxedBoolean(in, false, false, (boolean) _isEventableField.get(categoryInstance)));
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException ignored) {
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "associatedCategoryIds":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        // associatedCategoryIds uses the int[] adapter; a failure leaves the array
                        // as constructed.
                        categoryInstance.associatedCategoryIds = intArrayAdapter.read(in);
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                case "is_promoted":
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    try {
                        Field _isNeighbourhoodCategoryField = categoryInstance.getClass().getDeclaredField("isNeighbourhoodCategory");
                        _isNeighbourhoodCategoryField.setAccessible(true);
                        // Reads the reflected field's current value and hands it to
                        // nextRelaxedBoolean with the token, then stores the result back.
                        _isNeighbourhoodCategoryField.set(categoryInstance, ParserHelper.nextRelaxedBoolean(in, false, false, (boolean) _isNeighbourhoodCategoryField.get(categoryInstance)));
                    } catch (JsonUngracefulException e) {
                        throw e;
                    } catch (NoSuchFieldException | IllegalAccessException ignored) {
                    } catch (Exception e) {
                        if (in.peek() != JsonToken.END_OBJECT) {
                            in.skipValue();
                        }
                        Logger.log(e);
                    }
                    continue;

                default:
                    // Unknown keys, including their nested structures, are skipped.
                    in.skipValue();
            }
        }
        // The checks run only after the closing brace is consumed, so a failure here also leaves
        // the reader past this category.
        in.endObject();
        // A missing key and an explicit null both end up here: e.g. {"name":"a","slug":"b"} passes
        // the first two checks and fails on flags.
        if (categoryInstance.name == null) {
            throw new JsonGracefulException("Category.name must not be null");
        }
        if (categoryInstance.slug == null) {
            throw new JsonGracefulException("Category.slug must not be null");
        }
        if (categoryInstance.flags == null) {
            throw new JsonGracefulException("Category.flags must not be null");
        }
        return categoryInstance;
    }

}
