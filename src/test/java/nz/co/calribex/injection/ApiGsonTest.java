/*
 * Checks that the Gson from ApiModule.provideGson maps the API's snake_case JSON onto Post,
 * including its nested user and image objects and its offset timestamp, and that a field of the
 * wrong type is dropped while the rest of the object still loads.
 */
package nz.co.calribex.injection;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

import nz.co.calribex.model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API's JSON read by the Gson that ApiModule gives the app. */
@RunWith(RobolectricTestRunner.class)
public class ApiGsonTest {
    private final Gson gson = ApiModule.provideGson();

    @Test
    public void aPostIsReadWithItsAuthorImagesAndDate() throws Exception {
        // The image's full_size_url must land in its url field, and first_name and last_name must
        // come back joined by one space from getFullName.
        Post post = gson.fromJson("{\"id\": 7, \"subject\": \"Lost cat\","
                + " \"user\": {\"id\": 100, \"first_name\": \"Aroha\", \"last_name\": \"Ngata\"},"
                + " \"images\": [{\"id\": 1, \"full_size_url\": \"http://127.0.0.1/cat.jpg\"}],"
                + " \"created_at\": \"2026-03-01T10:15:00+13:00\"}", Post.class);

        assertEquals(7, post.id);
        assertEquals("Lost cat", post.subject);
        assertEquals("Aroha Ngata", post.user.getFullName());
        assertEquals("http://127.0.0.1/cat.jpg", post.images.get(0).url);
        // The expected instant is parsed on its own with a pattern whose XXX accepts the +13:00
        // offset, so two instants are compared rather than two formatted strings.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse("2026-03-01T10:15:00+13:00"),
                post.getCreatedAt());
    }

    @Test
    public void aMalformedFieldIsSkippedAndTheRestOfThePostIsKept() {
        // like_count is a string where a number belongs and subject is an array where a string
        // belongs; each must fall back to its default (0, null), while reply_count and id, placed
        // before and after them, still load.
        Post post = gson.fromJson("{\"like_count\": \"many\", \"reply_count\": 3, \"subject\": [1], \"id\": 8}", Post.class);

        assertEquals(0, post.likeCount);
        assertEquals(3, post.replyCount);
        assertEquals(null, post.subject);
        assertEquals(8, post.id);
    }
}
