package nz.co.calribex.util;

import java.util.Calendar;

import nz.co.calribex.model.Draft;
import nz.co.calribex.model.Post;
import nz.co.calribex.ui.post.DraftType;
import nz.co.calribex.ui.post.NewPostTypeKt;

/**
 * Unsent posts kept on disk: one draft per draft type, and one reply draft per thread (keyed by
 * the post's rootId). Saving again replaces the earlier draft.
 */
public class DraftUtils {

    /**
     * Marks the post as a draft, so that sending it later deletes the stored copy.
     */
    public static void addDraft(Post post, DraftType draftType) {
        post.isDraft = true;
        final Draft draft = new Draft();
        draft.post = post;
        draft.createdAt = Calendar.getInstance();
        draft.mDraftType = draftType;
        final String key = draftType == DraftType.REPLY ? replyKey(post.rootId) : key(draftType);
        DiskCacheUtils.save(draft, key, Draft.class);
    }

    public static Draft getDraftByMessageType(DraftType draftType) {
        return DiskCacheUtils.read(key(draftType), Draft.class);
    }

    public static void deleteDraft(DraftType draftType) {
        DiskCacheUtils.remove(key(draftType));
    }

    public static Draft getDraftReply(int rootId) {
        return DiskCacheUtils.read(replyKey(rootId), Draft.class);
    }

    public static void deleteDraftReply(int rootId) {
        DiskCacheUtils.remove(replyKey(rootId));
    }

    /**
     * The draft type that the post's kind of new post is stored under.
     */
    public static DraftType getDraftTypeCompat(Post post) {
        return NewPostTypeKt.getNewPostType(post).getDraftType();
    }

    private static String key(DraftType draftType) {
        return "draft_" + draftType.name();
    }

    private static String replyKey(int rootId) {
        return "draft_" + DraftType.REPLY.name() + "_" + rootId;
    }
}
