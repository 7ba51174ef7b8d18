/*
 * Each key maps through jsonFile to cacheDir/json/<MD5 of the key>.json, so any string can serve
 * as a key. write serialises a value with GsonUtils.GSON into that file, creating the folder
 * first. readJson parses it back. Both log failures instead of throwing, so a missing, unreadable
 * or mismatched file reaches callers as null.
 */
package nz.co.calribex.util;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import nz.co.calribex.Application;

import timber.log.Timber;

/**
 * Values saved as JSON files in the app's cache folder, one file per key, plus clean-up of the
 * picture files the image picker and cropper leave in the app's files folder. A file's
 * last-modified time is the time its value was saved.
 */
public class DiskCacheUtils {

    private static final String JSON_FOLDER = "json";
    private static final String PICTURES_FOLDER = "pictures";

    public static <T> void save(T value, String key, Class<T> type) {
        write(key, value, type);
    }

    public static <T> T read(String key, Class<T> type) {
        return readJson(key, type);
    }

    public static <T> void saveList(List<T> data, String key, Class<T> clazz) {
        // The parameterised List type makes Gson build elements of clazz; a raw List would come
        // back as maps.
        write(key, data, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <T> List<T> readList(String key, Class<T> clazz) {
        return readJson(key, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static boolean hasFile(String key) {
        return jsonFile(key).exists();
    }

    /**
     * 0 when nothing is saved under the key.
     */
    public static long getLastModified(String key) {
        return jsonFile(key).lastModified();
    }

    public static void setLastModified(String key, long time) {
        final File file = jsonFile(key);
        // Only an existing file is touched. A failure is logged, not thrown.
        if (file.exists() && !file.setLastModified(time)) {
            Timber.w("Could not set the time of cache file %s", key);
        }
    }

    /**
     * Package-private; DraftUtils deletes drafts through it.
     */
    static void remove(String key) {
        final File file = jsonFile(key);
        if (file.exists() && !file.delete()) {
            Timber.w("Could not delete cache file %s", key);
        }
    }

    public static void removeCacheJsonFiles() {
        // Empties the json folder but keeps the folder itself.
        deleteFiles(new File(context().getCacheDir(), JSON_FOLDER));
    }

    public static void removeCacheImages() {
        deleteFiles(new File(context().getFilesDir(), PICTURES_FOLDER));
    }

    /**
     * Deletes a local file given by path or file URL; web URLs are left alone.
     */
    public static void removeCacheFile(String url) {
        if (url == null) {
            return;
        }
        final Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            final File file = new File(uri.getPath());
            // isFile skips directories and paths that do not exist.
            if (file.isFile() && !file.delete()) {
                Timber.w("Could not delete %s", file);
            }
        }
    }

    private static Context context() {
        return Application.getAppContext();
    }

    private static File jsonFile(String key) {
        // The hex digest keeps characters such as "/" out of the file name. For example,
        // "draft_REPLY_42" becomes 32 hex digits plus ".json".
        return new File(new File(context().getCacheDir(), JSON_FOLDER), MD5.MD5(key) + ".json");
    }

    private static void write(String key, Object value, Type type) {
        final File file = jsonFile(key);
        final File folder = file.getParentFile();
        // The folder must exist before FileOutputStream opens the file inside it.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Timber.w("Could not create %s", folder);
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GsonUtils.GSON.toJson(value, type, writer);
        } catch (Exception e) {
            Timber.e(e, "Could not save cache file %s", key);
            // Removes a partly written file so a later read does not parse truncated JSON.
            file.delete();
        }
    }

    private static <T> T readJson(String key, Type type) {
        final File file = jsonFile(key);
        // A missing file gives null without logging.
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return GsonUtils.GSON.fromJson(reader, type);
        } catch (Exception e) {
            Timber.e(e, "Could not read cache file %s", key);
            return null;
        }
    }

    private static void deleteFiles(File folder) {
        final File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are emptied first because File.delete fails on a directory that still has
            // contents.
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            if (!file.delete()) {
                Timber.w("Could not delete %s", file);
            }
        }
    }
}
