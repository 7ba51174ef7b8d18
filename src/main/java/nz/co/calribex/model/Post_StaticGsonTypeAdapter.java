/*
 * Converts Post objects to and from JSON for Gson, one field at a time. The constructor fetches
 * one delegate adapter for each nested or list type from the supplied Gson. write then emits keys
 * in a fixed order, leaving out null references but always writing int and boolean fields. read
 * fills a freshly constructed Post from keys in any order, logging and skipping values that fail
 * to parse, except that a bad message aborts the whole Post and JsonUngracefulException always
 * passes through. recipientNeighbourhoods, recipientNeighbourhoodIds, createdAt, jsonExtra and
 * isPrivate are reached through java.lang.reflect in both directions; all other fields are
 * accessed directly.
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
import java.util.Date;
import java.util.List;

import nz.co.calribex.model.poll.Poll;
import nz.co.calribex.model.poll.PollChoice;
import nz.co.calribex.services.multiple_accounts.NeighbourhoodCollection;
import nz.co.calribex.ui.common.ViewType;

/**
 * All state lives in final fields set by the constructor; read and write keep everything else in
 * local variables, so a call leaves nothing behind on the adapter itself.
 */
public class Post_StaticGsonTypeAdapter extends TypeAdapter<Post> {
    /**
     * Shared by three keys in both directions: organisation (field fromOrganisation), new_business
     * and toOrganisation.
     */
    private final TypeAdapter<Organisation> organisationAdapter;
    /**
     * Used only for the poll key; the chosen answer travels separately under poll_user_vote
     * through pollChoiceAdapter.
     */
    private final TypeAdapter<Poll> pollAdapter;
    /**
     * Serves recipient_organisations only. It is built from a runtime parameterized List type,
     * which is why its assignment in the constructor needs a raw cast.
     */
    private final TypeAdapter<List<Organisation>> organisationListAdapter;
    /**
     * Shared by every Date-valued key: edited_at, moderated_at, removed_at, created_at,
     * promotion_starts_at, promotion_ends_at, disabled_at and scheduledAt. The text form of each
     * date is whatever this Gson's Date adapter produces, so all eight follow one format.
     */
    private final TypeAdapter<Date> dateAdapter;
    /**
     * Serves the badges key; the list elements are plain strings.
     */
    private final TypeAdapter<List<String>> stringListAdapter;
    /**
     * Serves replies, so each reply is itself a Post handled by this Gson's Post adapter, making
     * reading and writing recursive through the reply tree.
     */
    private final TypeAdapter<List<Post>> postListAdapter;
    /**
     * Serves json_extra, whose field is reached only through reflection on the name jsonExtra.
     */
    private final TypeAdapter<Post.JsonExtra> jsonExtraAdapter;
    /**
     * Serves new_group only; recipient_groups uses the list form in groupListAdapter.
     */
    private final TypeAdapter<Group> groupAdapter;
    /**
     * Serves org_rating only.
     */
    private final TypeAdapter<OrgRating> orgRatingAdapter;
    /**
     * Shared by user and disabled_by, so both are encoded identically.
     */
    private final TypeAdapter<User> userAdapter;
    /**
     * Serves fromView, the only key that carries a ViewType.
     */
    private final TypeAdapter<ViewType> viewTypeAdapter;
    /**
     * Shared by message_links (field linkInfos) and links, two separate fields with the same
     * element type.
     */
    private final TypeAdapter<List<LinkInfo>> linkInfoListAdapter;
    /**
     * Serves poll_user_vote, whose Post field is userVote.
     */
    private final TypeAdapter<PollChoice> pollChoiceAdapter;
    /**
     * Serves neighbourhoodCollections; its element type comes from the multiple_accounts services
     * package.
     */
    private final TypeAdapter<List<NeighbourhoodCollection>> neighbourhoodCollectionListAdapter;
    /**
     * Serves recipient_groups only.
     */
    private final TypeAdapter<List<Group>> groupListAdapter;
    /**
     * Serves recipientNeighbourhoods, a field reached through reflection in both write and read.
     */
    private final TypeAdapter<List<Neighbourhood>> neighbourhoodListAdapter;
    /**
     * Serves mentions only.
     */
    private final TypeAdapter<List<Mention>> mentionListAdapter;
    /**
     * Shared by recipient_neighbourhood_ids (a reflected field) and related_message_ids (a
     * directly accessed field).
     */
    private final TypeAdapter<List<Integer>> integerListAdapter;
    /**
     * Serves category only; category_flag is a separate plain string.
     */
    private final TypeAdapter<Category> categoryAdapter;
    /**
     * Serves video_info, whose type is nested inside Post.
     */
    private final TypeAdapter<Post.VideoInfo> videoInfoAdapter;
    /**
     * Shared by images and newImages.
     */
    private final TypeAdapter<List<Image>> imageListAdapter;
    /**
     * Serves recipient_users only.
     */
    private final TypeAdapter<List<User>> userListAdapter;
    /**
     * Serves replies_disabled_reason only.
     */
    private final TypeAdapter<RepliesDisabledReason> repliesDisabledReasonAdapter;
    /**
     * Serves event only; is_event_creation and event_is_whats_on are separate boolean keys.
     */
    private final TypeAdapter<Event> eventAdapter;
    /**
     * Serves documents only.
     */
    private final TypeAdapter<List<Document>> documentListAdapter;
    /**
     * Serves promotion_type; the promotion start and end dates go through dateAdapter.
     */
    private final TypeAdapter<Post.PromotionTypes> promotionTypesAdapter;
    /**
     * Serves origin_neighbourhood; the separate origin_neighbourhood_name key is a plain string.
     */
    private final TypeAdapter<Neighbourhood> neighbourhoodAdapter;
    /**
     * Serves related_messages; the matching ids are a separate integer list under
     * related_message_ids.
     */
    private final TypeAdapter<List<RelatedMessage>> relatedMessageListAdapter;
    /**
     * Serves message_type, whose type is nested inside Post.
     */
    private final TypeAdapter<Post.MessageTypes> messageTypesAdapter;
    /**
     * Creates the empty Post that read fills. Whatever this constructor puts in a field stays
     * there for any key that is missing, JSON null or skipped after a failure.
     */
    private final ObjectConstructor<Post> objectConstructor;
    /**
     * Fetches every delegate once, up front, so read and write do no adapter lookup per call. Only
     * gson and objectConstructor are used to build the adapter's state.
     */
    public Post_StaticGsonTypeAdapter(Gson gson, TypeToken<Post> type, ObjectConstructor<Post> objectConstructor) {
        // Plain classes go through TypeToken.get(Class), which yields an adapter already typed for
        // that class, so no cast is needed.
        this.organisationAdapter = gson.getAdapter(TypeToken.get(Organisation.class));
        this.pollAdapter = gson.getAdapter(TypeToken.get(Poll.class));
        // The List<Organisation> type is assembled at runtime, so TypeToken.get returns a wildcard
        // token and getAdapter a wildcard adapter. The raw TypeAdapter cast is what lets it be
        // stored in the typed field. The null owner marks List as a top-level type.
        this.organisationListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Organisation.class)));
        // One Date adapter is reused for every date key, so changing this Gson's date handling
        // changes all of them together.
        this.dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
        // Same runtime-type pattern as organisationListAdapter, here for List<String>.
        this.stringListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class)));
        // Nested replies are read and written through this Gson's List<Post> adapter, so their
        // elements use whatever adapter the same Gson supplies for Post. This makes the format
        // recursive to any depth of replies.
        this.postListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Post.class)));
        // JsonExtra is a nested type of Post, looked up like any plain class.
        this.jsonExtraAdapter = gson.getAdapter(TypeToken.get(Post.JsonExtra.class));
        this.groupAdapter = gson.getAdapter(TypeToken.get(Group.class));
        this.orgRatingAdapter = gson.getAdapter(TypeToken.get(OrgRating.class));
        this.userAdapter = gson.getAdapter(TypeToken.get(User.class));
        // ViewType comes from the UI package but is serialized here like any other nested value
        // under fromView.
        this.viewTypeAdapter = gson.getAdapter(TypeToken.get(ViewType.class));
        this.linkInfoListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, LinkInfo.class)));
        this.pollChoiceAdapter = gson.getAdapter(TypeToken.get(PollChoice.class));
        // The element type lives in another package; the list adapter is still obtained from the
        // same gson instance as all the others.
        this.neighbourhoodCollectionListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, NeighbourhoodCollection.class)));
        this.groupListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Group.class)));
        this.neighbourhoodListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Neighbourhood.class)));
        this.mentionListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Mention.class)));
        // Boxed Integer elements are used for both id lists, so a JSON null inside such an array
        // is left to the list adapter.
        this.integerListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Integer.class)));
        this.categoryAdapter = gson.getAdapter(TypeToken.get(Category.class));
        this.videoInfoAdapter = gson.getAdapter(TypeToken.get(Post.VideoInfo.class));
        this.imageListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Image.class)));
        this.userListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, User.class)));
        // Its adapter handles the replies_disabled_reason key in both directions.
        this.repliesDisabledReasonAdapter = gson.getAdapter(TypeToken.get(RepliesDisabledReason.class));
        this.eventAdapter = gson.getAdapter(TypeToken.get(Event.class));
        this.documentListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, Document.class)));
        // PromotionTypes is nested in Post and goes through whatever adapter this Gson provides
        // for it.
        this.promotionTypesAdapter = gson.getAdapter(TypeToken.get(Post.PromotionTypes.class));
        this.neighbourhoodAdapter = gson.getAdapter(TypeToken.get(Neighbourhood.class));
        this.relatedMessageListAdapter = (TypeAdapter) gson.getAdapter(TypeToken.get($Gson$Types.newParameterizedTypeWithOwner(null, List.class, RelatedMessage.class)));
        // MessageTypes is nested in Post and goes through whatever adapter this Gson provides for
        // it.
        this.messageTypesAdapter = gson.getAdapter(TypeToken.get(Post.MessageTypes.class));
        // Stored only for read; write works on an existing Post and never creates one.
        this.objectConstructor = objectConstructor;
    }

    /**
     * Writes one JSON object whose keys follow the statement order below. Null reference fields
     * are left out entirely rather than written as JSON null, while int and boolean fields are
     * always written, even as 0 or false. value must be non-null, because value.getClass() is the
     * first thing dereferenced. Reflection failures are caught and only drop their own key; an
     * IOException from the writer or a delegate propagates.
     */
    @Override
    public void write(JsonWriter jsonWriter, Post value) throws IOException {
        // Every name and value pair below lands inside this object. The caught reflection failures
        // cannot skip endObject at the bottom.
        jsonWriter.beginObject();
                // recipientNeighbourhoods is fetched by reflection instead of a direct field
                // access. getDeclaredField searches only the runtime class of value, so for an
                // instance of a Post subclass the lookup throws NoSuchFieldException and the key
                // is omitted.
                List<Neighbourhood> repliedRecipientNeighbourhoods;
                try {
                  final Field field = value.getClass().getDeclaredField("recipientNeighbourhoods");
                  // Without setAccessible, reading a non-public field would throw
                  // IllegalAccessException and this key would be silently dropped.
                  field.setAccessible(true);
                  // The unchecked cast trusts the field's declared type; the elements are not
                  // checked here.
                  repliedRecipientNeighbourhoods = (List<Neighbourhood>) field.get(value);
 
                  // Null is filtered the same way as for the directly accessed fields, so the key
                  // is absent rather than null.
                  if (repliedRecipientNeighbourhoods != null) {
                    // This key keeps the camelCase field spelling; read matches the same exact
                    // string.
                    jsonWriter.name("recipientNeighbourhoods");
                    neighbourhoodListAdapter.write(jsonWriter, repliedRecipientNeighbourhoods);
                  }
                } catch (NoSuchFieldException e) {
                  // doesnt have this field
                } catch (IllegalAccessException e) {
                  // cannot access this field
                }

                // Direct field access starts here. Each name call must be followed by exactly one
                // value, because JsonWriter rejects a second name or a bare value inside an
                // object.
                String repliedAdvertisementUrl = value.advertisementUrl;
                if (repliedAdvertisementUrl != null) {       
                    jsonWriter.name("advertisementUrl");
                    jsonWriter.value(repliedAdvertisementUrl);
                }

                // The JSON key video_info differs from the field name videoInfo; read uses the
                // same key.
                Post.VideoInfo repliedVideoInfo = value.videoInfo;
                if (repliedVideoInfo != null) {       
                    jsonWriter.name("video_info");
                    videoInfoAdapter.write(jsonWriter, repliedVideoInfo);
                }

                // A primitive int has no null to test, so id is written for every Post, including
                // one whose id is 0.
                int repliedId = value.id;
                
                    jsonWriter.name("id");
                    jsonWriter.value(repliedId);
                
                // The same userAdapter later writes disabled_by, so both users share one JSON
                // shape.
                User repliedUser = value.user;
                if (repliedUser != null) {       
                    jsonWriter.name("user");
                    userAdapter.write(jsonWriter, repliedUser);
                }

                // Only null is filtered, so any other string is written as it stands.
                String repliedFromName = value.fromName;
                if (repliedFromName != null) {       
                    jsonWriter.name("from_name");
                    jsonWriter.value(repliedFromName);
                }

                // Written under from_override independently of from_name; either, both or neither
                // can appear.
                String repliedFromOverride = value.fromOverride;
                if (repliedFromOverride != null) {       
                    jsonWriter.name("from_override");
                    jsonWriter.value(repliedFromOverride);
                }

                // forum is written as a plain string with no transformation.
                String repliedForum = value.forum;
                if (repliedForum != null) {       
                    jsonWriter.name("forum");
                    jsonWriter.value(repliedForum);
                }

                // The origin name and the origin_neighbourhood object below are separate fields,
                // and each is written or omitted on its own.
                String repliedOriginNeighbourhoodName = value.originNeighbourhoodName;
                if (repliedOriginNeighbourhoodName != null) {       
                    jsonWriter.name("origin_neighbourhood_name");
                    jsonWriter.value(repliedOriginNeighbourhoodName);
                }

                // Written through neighbourhoodAdapter as a nested object, unlike the list-valued
                // recipientNeighbourhoods.
                Neighbourhood repliedOriginNeighbourhood = value.originNeighbourhood;
                if (repliedOriginNeighbourhood != null) {       
                    jsonWriter.name("origin_neighbourhood");
                    neighbourhoodAdapter.write(jsonWriter, repliedOriginNeighbourhood);
                }

                // subject and root_subject below are separate fields; neither is filled in from
                // the other.
                String repliedSubject = value.subject;
                if (repliedSubject != null) {       
                    jsonWriter.name("subject");
                    jsonWriter.value(repliedSubject);
                }

                // Emitted under root_subject only when the field is non-null.
                String repliedRootSubject = value.rootSubject;
                if (repliedRootSubject != null) {       
                    jsonWriter.name("root_subject");
                    jsonWriter.value(repliedRootSubject);
                }

                // Always written, because root_id is a primitive int; a Post with no root still
                // emits whatever the field holds.
                int repliedRootId = value.rootId;
                
                    jsonWriter.name("root_id");
                    jsonWriter.value(repliedRootId);
                
                // Always written for the same reason as root_id.
                int repliedReplyToReplyId = value.replyToReplyId;
                
                    jsonWriter.name("reply_to_reply_id");
                    jsonWriter.value(repliedReplyToReplyId);
                
                // message is dropped here when null, yet in read a message that fails to parse
                // discards the whole Post.
                String repliedMessage = value.message;
                if (repliedMessage != null) {       
                    jsonWriter.name("message");
                    jsonWriter.value(repliedMessage);
                }

                // The field fromOrganisation goes out under the key organisation, and read maps
                // that key back to fromOrganisation.
                Organisation repliedFromOrganisation = value.fromOrganisation;
                if (repliedFromOrganisation != null) {       
                    jsonWriter.name("organisation");
                    organisationAdapter.write(jsonWriter, repliedFromOrganisation);
                }

                // Uses the same organisationAdapter as organisation and toOrganisation.
                Organisation repliedNewBusiness = value.newBusiness;
                if (repliedNewBusiness != null) {       
                    jsonWriter.name("new_business");
                    organisationAdapter.write(jsonWriter, repliedNewBusiness);
                }

                // The list is handed whole to userListAdapter; an empty list is written as an
                // empty array, since only null is filtered.
                List<User> repliedRecipientUsers = value.recipientUsers;
                if (repliedRecipientUsers != null) {       
                    jsonWriter.name("recipient_users");
                    userListAdapter.write(jsonWriter, repliedRecipientUsers);
                }

                // An empty group list is still written; only a null list is skipped.
                List<Group> repliedRecipientGroups = value.recipientGroups;
                if (repliedRecipientGroups != null) {       
                    jsonWriter.name("recipient_groups");
                    groupListAdapter.write(jsonWriter, repliedRecipientGroups);
                }

                // recipientNeighbourhoodIds is fetched by reflection under the same runtime-class
                // lookup rule as recipientNeighbourhoods.
                List<Integer> repliedRecipientNeighbourhoodIds;
                try {
                  final Field field = value.getClass().getDeclaredField("recipientNeighbourhoodIds");
                  field.setAccessible(true);
                  // Unchecked cast to List<Integer>; the element types are not checked here.
                  repliedRecipientNeighbourhoodIds = (List<Integer>) field.get(value);
 
                  if (repliedRecipientNeighbourhoodIds != null) {
                    // The snake_case key differs from the reflected field name, and read uses this
                    // key to find the field again.
                    jsonWriter.name("recipient_neighbourhood_ids");
                    integerListAdapter.write(jsonWriter, repliedRecipientNeighbourhoodIds);
                  }
                } catch (NoSuchFieldException e) {
                  // doesnt have this field
                } catch (IllegalAccessException e) {
                  // cannot access this field
                }

                // Written as a JSON array of organisation objects through the runtime-typed list
                // adapter.
                List<Organisation> repliedRecipientOrganisations = value.recipientOrganisations;
                if (repliedRecipientOrganisations != null) {       
                    jsonWriter.name("recipient_organisations");
                    organisationListAdapter.write(jsonWriter, repliedRecipientOrganisations);
                }

                // category is a nested object; category_flag further down is an unrelated string.
                Category repliedCategory = value.category;
                if (repliedCategory != null) {       
                    jsonWriter.name("category");
                    categoryAdapter.write(jsonWriter, repliedCategory);
                }

                // images and newImages are written by the same list adapter but under separate
                // keys.
                List<Image> repliedImages = value.images;
                if (repliedImages != null) {       
                    jsonWriter.name("images");
                    imageListAdapter.write(jsonWriter, repliedImages);
                }

                // documents is written through its own list adapter.
                List<Document> repliedDocuments = value.documents;
                if (repliedDocuments != null) {       
                    jsonWriter.name("documents");
                    documentListAdapter.write(jsonWriter, repliedDocuments);
                }

                // thank_type is a string, while thank_count and has_user_thanked near the end are
                // a number and a boolean.
                String repliedThankType = value.thankType;
                if (repliedThankType != null) {       
                    jsonWriter.name("thank_type");
                    jsonWriter.value(repliedThankType);
                }

                // reply_count comes from the field, not from the size of replies. The two are
                // written independently, so a Post with reply_count 5 and two loaded replies
                // writes both values as they are.
                int repliedReplyCount = value.replyCount;
                
                    jsonWriter.name("reply_count");
                    jsonWriter.value(repliedReplyCount);
                
                // Each reply is written through this Gson's Post adapter, so the nesting depth of
                // the output follows the depth of the reply tree.
                List<Post> repliedReplies = value.replies;
                if (repliedReplies != null) {       
                    jsonWriter.name("replies");
                    postListAdapter.write(jsonWriter, repliedReplies);
                }

                // Date fields use the shared dateAdapter and are skipped when null.
                Date repliedEditedAt = value.editedAt;
                if (repliedEditedAt != null) {       
                    jsonWriter.name("edited_at");
                    dateAdapter.write(jsonWriter, repliedEditedAt);
                }

                // Same rule as edited_at: the key is present only when the field is non-null.
                Date repliedModeratedAt = value.moderatedAt;
                if (repliedModeratedAt != null) {       
                    jsonWriter.name("moderated_at");
                    dateAdapter.write(jsonWriter, repliedModeratedAt);
                }

                // Same shared dateAdapter; absent when null.
                Date repliedRemovedAt = value.removedAt;
                if (repliedRemovedAt != null) {       
                    jsonWriter.name("removed_at");
                    dateAdapter.write(jsonWriter, repliedRemovedAt);
                }

                // Always written, so a Post without edits still carries has_edits false.
                boolean repliedHasEdits = value.hasEdits;
                
                    jsonWriter.name("has_edits");
                    jsonWriter.value(repliedHasEdits);
                
                // createdAt is reflected, so a Post subclass instance or an inaccessible field
                // leaves created_at out of the output.
                Date repliedCreatedAt;
                try {
                  final Field field = value.getClass().getDeclaredField("createdAt");
                  field.setAccessible(true);
                  // The cast to Date assumes the field's declared type; a field of another type
                  // would raise ClassCastException, which none of these catch blocks handle.
                  repliedCreatedAt = (Date) field.get(value);
 
                  // A null createdAt is omitted, matching the other reference fields.
                  if (repliedCreatedAt != null) {
                    jsonWriter.name("created_at");
                    dateAdapter.write(jsonWriter, repliedCreatedAt);
                  }
                } catch (NoSuchFieldException e) {
                  // doesnt have this field
                } catch (IllegalAccessException e) {
                  // cannot access this field
                }

                // Plain string; absent when null.
                String repliedCategoryFlag = value.categoryFlag;
                if (repliedCategoryFlag != null) {       
                    jsonWriter.name("category_flag");
                    jsonWriter.value(repliedCategoryFlag);
                }

                // price is a string, not a number, so a value such as "12.50" is written with its
                // text kept exactly.
                String repliedPrice = value.price;
                if (repliedPrice != null) {       
                    jsonWriter.name("price");
                    jsonWriter.value(repliedPrice);
                }

                // The field isPriceNearestOffer goes out under is_nearest_offer; read maps the key
                // back to the same field.
                boolean repliedIsNearestOffer = value.isPriceNearestOffer;
                
                    jsonWriter.name("is_nearest_offer");
                    jsonWriter.value(repliedIsNearestOffer);
                
                // Always written, because is_reply is a primitive boolean.
                boolean repliedIsReply = value.isReply;
                
                    jsonWriter.name("is_reply");
                    jsonWriter.value(repliedIsReply);
                
                // Always written, whether or not event below is present.
                boolean repliedIsEventCreation = value.isEventCreation;
                
                    jsonWriter.name("is_event_creation");
                    jsonWriter.value(repliedIsEventCreation);
                
                // The event object is independent of is_event_creation; either can be written
                // without the other.
                Event repliedEvent = value.event;
                if (repliedEvent != null) {       
                    jsonWriter.name("event");
                    eventAdapter.write(jsonWriter, repliedEvent);
                }

                // Always emitted.
                boolean repliedIsReadOnly = value.isReadOnly;
                
                    jsonWriter.name("is_read_only");
                    jsonWriter.value(repliedIsReadOnly);
                
                // Always written, so a Post that has no alert emits whatever the int holds,
                // typically 0.
                int repliedAlertId = value.alertId;
                
                    jsonWriter.name("alert_id");
                    jsonWriter.value(repliedAlertId);
                
                // The field hasUserSaved is written under has_favourited_message.
                boolean repliedHasUserSaved = value.hasUserSaved;
                
                    jsonWriter.name("has_favourited_message");
                    jsonWriter.value(repliedHasUserSaved);
                
                // new_group is a single group, distinct from the recipient_groups list.
                Group repliedNewGroup = value.newGroup;
                if (repliedNewGroup != null) {       
                    jsonWriter.name("new_group");
                    groupAdapter.write(jsonWriter, repliedNewGroup);
                }

                // This and several later keys keep camelCase, unlike the snake_case keys above;
                // read expects exactly this spelling.
                boolean repliedIsGroupPost = value.isGroupPost;
                
                    jsonWriter.name("isGroupPost");
                    jsonWriter.value(repliedIsGroupPost);
                
                // Always emitted, camelCase key.
                boolean repliedIsMemberOfGroupPost = value.isMemberOfGroupPost;
                
                    jsonWriter.name("isMemberOfGroupPost");
                    jsonWriter.value(repliedIsMemberOfGroupPost);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsStarred = value.isStarred;
                
                    jsonWriter.name("is_starred");
                    jsonWriter.value(repliedIsStarred);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsSeen = value.isSeen;
                
                    jsonWriter.name("is_seen");
                    jsonWriter.value(repliedIsSeen);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsSilenced = value.isSilenced;
                
                    jsonWriter.name("is_silenced");
                    jsonWriter.value(repliedIsSilenced);
                
                // badges is written through the string-list adapter; an empty list gives an empty
                // array.
                List<String> repliedBadges = value.badges;
                if (repliedBadges != null) {       
                    jsonWriter.name("badges");
                    stringListAdapter.write(jsonWriter, repliedBadges);
                }

                // The field backgroundColorInternal is written under background_colour, in British
                // spelling.
                String repliedBackgroundColorInternal = value.backgroundColorInternal;
                if (repliedBackgroundColorInternal != null) {       
                    jsonWriter.name("background_colour");
                    jsonWriter.value(repliedBackgroundColorInternal);
                }

                // The poll object is written on its own; the user's choice goes out separately
                // under poll_user_vote.
                Poll repliedPoll = value.poll;
                if (repliedPoll != null) {       
                    jsonWriter.name("poll");
                    pollAdapter.write(jsonWriter, repliedPoll);
                }

                // The field userVote is written under poll_user_vote.
                PollChoice repliedUserVote = value.userVote;
                if (repliedUserVote != null) {       
                    jsonWriter.name("poll_user_vote");
                    pollChoiceAdapter.write(jsonWriter, repliedUserVote);
                }

                // Written only when non-null.
                OrgRating repliedOrgRating = value.orgRating;
                if (repliedOrgRating != null) {       
                    jsonWriter.name("org_rating");
                    orgRatingAdapter.write(jsonWriter, repliedOrgRating);
                }

                // Written through the adapter this Gson supplies for PromotionTypes, not as a
                // hand-written string.
                Post.PromotionTypes repliedPromotionType = value.promotionType;
                if (repliedPromotionType != null) {       
                    jsonWriter.name("promotion_type");
                    promotionTypesAdapter.write(jsonWriter, repliedPromotionType);
                }

                // Start and end dates are written independently; nothing here checks their order.
                Date repliedPromotionStartsAt = value.promotionStartsAt;
                if (repliedPromotionStartsAt != null) {       
                    jsonWriter.name("promotion_starts_at");
                    dateAdapter.write(jsonWriter, repliedPromotionStartsAt);
                }

                // Independent of promotion_starts_at; either may be absent.
                Date repliedPromotionEndsAt = value.promotionEndsAt;
                if (repliedPromotionEndsAt != null) {       
                    jsonWriter.name("promotion_ends_at");
                    dateAdapter.write(jsonWriter, repliedPromotionEndsAt);
                }

                // Written only when a reason is set.
                RepliesDisabledReason repliedRepliesDisabledReason = value.repliesDisabledReason;
                if (repliedRepliesDisabledReason != null) {       
                    jsonWriter.name("replies_disabled_reason");
                    repliesDisabledReasonAdapter.write(jsonWriter, repliedRepliesDisabledReason);
                }

                // Reuses userAdapter, so disabled_by has the same shape as user.
                User repliedDisabledBy = value.disabledBy;
                if (repliedDisabledBy != null) {       
                    jsonWriter.name("disabled_by");
                    userAdapter.write(jsonWriter, repliedDisabledBy);
                }

                // disabled_at and disabled_by are written independently of each other.
                Date repliedDisabledAt = value.disabledAt;
                if (repliedDisabledAt != null) {       
                    jsonWriter.name("disabled_at");
                    dateAdapter.write(jsonWriter, repliedDisabledAt);
                }

                // Always emitted as a JSON boolean.
                boolean repliedIsStale = value.isStale;
                
                    jsonWriter.name("is_stale");
                    jsonWriter.value(repliedIsStale);
                
                // Always emitted; nothing ties it to isPrivate, which is written separately
                // further down.
                boolean repliedIsPublic = value.isPublic;
                
                    jsonWriter.name("is_public");
                    jsonWriter.value(repliedIsPublic);
                
                // The field linkInfos is written under message_links; the links field below uses
                // the same adapter under its own key.
                List<LinkInfo> repliedLinkInfos = value.linkInfos;
                if (repliedLinkInfos != null) {       
                    jsonWriter.name("message_links");
                    linkInfoListAdapter.write(jsonWriter, repliedLinkInfos);
                }

                // Written through the adapter this Gson supplies for MessageTypes.
                Post.MessageTypes repliedMessageType = value.messageType;
                if (repliedMessageType != null) {       
                    jsonWriter.name("message_type");
                    messageTypesAdapter.write(jsonWriter, repliedMessageType);
                }

                // Second use of linkInfoListAdapter, for a different field.
                List<LinkInfo> repliedLinks = value.links;
                if (repliedLinks != null) {       
                    jsonWriter.name("links");
                    linkInfoListAdapter.write(jsonWriter, repliedLinks);
                }

                // Written only when the mention list is non-null.
                List<Mention> repliedMentions = value.mentions;
                if (repliedMentions != null) {       
                    jsonWriter.name("mentions");
                    mentionListAdapter.write(jsonWriter, repliedMentions);
                }

                // Same integerListAdapter as recipient_neighbourhood_ids.
                List<Integer> repliedRelatedMessageIds = value.relatedMessageIds;
                if (repliedRelatedMessageIds != null) {       
                    jsonWriter.name("related_message_ids");
                    integerListAdapter.write(jsonWriter, repliedRelatedMessageIds);
                }

                // Written only when the list is non-null.
                List<RelatedMessage> repliedRelatedMessages = value.relatedMessages;
                if (repliedRelatedMessages != null) {       
                    jsonWriter.name("related_messages");
                    relatedMessageListAdapter.write(jsonWriter, repliedRelatedMessages);
                }

                // Always emitted as a JSON boolean.
                boolean repliedIsMarketListing = value.isMarketListing;
                
                    jsonWriter.name("is_market_listing");
                    jsonWriter.value(repliedIsMarketListing);
                
                // The field isEventWhatsOn goes out under event_is_whats_on, with the words
                // reordered.
                boolean repliedIsEventWhatsOn = value.isEventWhatsOn;
                
                    jsonWriter.name("event_is_whats_on");
                    jsonWriter.value(repliedIsEventWhatsOn);
                
                // soldToUserId is a boxed Integer, so it can be null and is then omitted. A
                // non-null value matches JsonWriter.value(Number) without unboxing and is written
                // as a number.
                Integer repliedSoldToUserId = value.soldToUserId;
                if (repliedSoldToUserId != null) {       
                    jsonWriter.name("sold_to_user_id");
                    jsonWriter.value(repliedSoldToUserId);
                }

                // jsonExtra is reflected under the same runtime-class lookup rule as the other
                // reflected fields.
                Post.JsonExtra repliedJsonExtra;
                try {
                  final Field field = value.getClass().getDeclaredField("jsonExtra");
                  field.setAccessible(true);
                  // The cast to Post.JsonExtra assumes the field's declared type.
                  repliedJsonExtra = (Post.JsonExtra) field.get(value);
 
                  if (repliedJsonExtra != null) {
                    jsonWriter.name("json_extra");
                    jsonExtraAdapter.write(jsonWriter, repliedJsonExtra);
                  }
                } catch (NoSuchFieldException e) {
                  // doesnt have this field
                } catch (IllegalAccessException e) {
                  // cannot access this field
                }

                // From here the keys are camelCase field names; each primitive is always written.
                boolean repliedShowPollResult = value.showPollResult;
                
                    jsonWriter.name("showPollResult");
                    jsonWriter.value(repliedShowPollResult);
                
                // Always written as an int, unlike the userVote object, which is omitted when
                // null.
                int repliedUserVoteChoiceId = value.userVoteChoiceId;
                
                    jsonWriter.name("userVoteChoiceId");
                    jsonWriter.value(repliedUserVoteChoiceId);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsAnimatingPollResults = value.isAnimatingPollResults;
                
                    jsonWriter.name("isAnimatingPollResults");
                    jsonWriter.value(repliedIsAnimatingPollResults);
                
                // Written as a string under the camelCase key inboxType, and only when non-null.
                String repliedInboxType = value.inboxType;
                if (repliedInboxType != null) {       
                    jsonWriter.name("inboxType");
                    jsonWriter.value(repliedInboxType);
                }

                // Always emitted as a JSON boolean.
                boolean repliedIsExpanded = value.isExpanded;
                
                    jsonWriter.name("isExpanded");
                    jsonWriter.value(repliedIsExpanded);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsDraft = value.isDraft;
                
                    jsonWriter.name("isDraft");
                    jsonWriter.value(repliedIsDraft);
                
                // Always emitted as a JSON boolean.
                boolean repliedIsSortedByReplies = value.isSortedByReplies;
                
                    jsonWriter.name("isSortedByReplies");
                    jsonWriter.value(repliedIsSortedByReplies);
                
                // Always emitted as a JSON boolean.
                boolean repliedDraftDisabled = value.draftDisabled;
                
                    jsonWriter.name("draftDisabled");
                    jsonWriter.value(repliedDraftDisabled);
                
                // Same imageListAdapter as images, under a separate key.
                List<Image> repliedNewImages = value.newImages;
                if (repliedNewImages != null) {       
                    jsonWriter.name("newImages");
                    imageListAdapter.write(jsonWriter, repliedNewImages);
                }

                // Third use of organisationAdapter, after organisation and new_business.
                Organisation repliedToOrganisation = value.toOrganisation;
                if (repliedToOrganisation != null) {       
                    jsonWriter.name("toOrganisation");
                    organisationAdapter.write(jsonWriter, repliedToOrganisation);
                }

                // Written only when the list is non-null.
                List<NeighbourhoodCollection> repliedNeighbourhoodCollections = value.neighbourhoodCollections;
                if (repliedNeighbourhoodCollections != null) {       
                    jsonWriter.name("neighbourhoodCollections");
                    neighbourhoodCollectionListAdapter.write(jsonWriter, repliedNeighbourhoodCollections);
                }

                // Always emitted as a JSON boolean.
                boolean repliedIsAllOrganisationNeighbourhoods = value.isAllOrganisationNeighbourhoods;
                
                    jsonWriter.name("isAllOrganisationNeighbourhoods");
                    jsonWriter.value(repliedIsAllOrganisationNeighbourhoods);
                
                // isPrivate is reflected like the others, but it is written without a null test:
                // once the field is found, the key is always present.
                boolean repliedIsPrivate;
                try {
                  final Field field = value.getClass().getDeclaredField("isPrivate");
                  field.setAccessible(true);
                  // The cast to Boolean works for a primitive boolean field because Field.get
                  // returns primitives boxed.
                  repliedIsPrivate = (Boolean) field.get(value);
 
                  jsonWriter.name("isPrivate");
                  jsonWriter.value(repliedIsPrivate);
                } catch (NoSuchFieldException e) {
                  // doesnt have this field
                } catch (IllegalAccessException e) {
                  // cannot access this field
                }

                // Always emitted as a JSON boolean.
                boolean repliedSendTextMessage = value.sendTextMessage;
                
                    jsonWriter.name("sendTextMessage");
                    jsonWriter.value(repliedSendTextMessage);
                
                // Always emitted, independently of alert_id.
                boolean repliedIsAlert = value.isAlert;
                
                    jsonWriter.name("isAlert");
                    jsonWriter.value(repliedIsAlert);
                
                // Uses the shared dateAdapter and is omitted when null.
                Date repliedScheduledAt = value.scheduledAt;
                if (repliedScheduledAt != null) {       
                    jsonWriter.name("scheduledAt");
                    dateAdapter.write(jsonWriter, repliedScheduledAt);
                }

                // The ViewType is written through this Gson's adapter for it.
                ViewType repliedFromView = value.fromView;
                if (repliedFromView != null) {       
                    jsonWriter.name("fromView");
                    viewTypeAdapter.write(jsonWriter, repliedFromView);
                }

                // Always written, even as 0.
                int repliedThankCount = value.thankCount;
                
                    jsonWriter.name("thank_count");
                    jsonWriter.value(repliedThankCount);
                
                // Always written, even as 0.
                int repliedLikeCount = value.likeCount;
                
                    jsonWriter.name("like_count");
                    jsonWriter.value(repliedLikeCount);
                
                // Always emitted as a JSON boolean.
                boolean repliedHasUserThanked = value.hasUserThanked;
                
                    jsonWriter.name("has_user_thanked");
                    jsonWriter.value(repliedHasUserThanked);
                
                // Last key written; always emitted.
                boolean repliedHasUserLiked = value.hasUserLiked;
                
                    jsonWriter.name("has_user_liked");
                    jsonWriter.value(repliedHasUserLiked);
                
        // Closes the object opened at the top. Because every reflection failure above is caught,
        // this is reached unless the writer or a delegate throws.
        jsonWriter.endObject();
    }

    /**
     * Builds a Post from one JSON object. Keys may arrive in any order and unknown keys are
     * skipped whole. A JSON null for a known key leaves that field as the constructor set it. Most
     * parse failures are logged and only that key is lost, so the result can be partly filled.
     * When a key repeats, each occurrence is processed in turn and the last one that parses wins.
     */
    @Override
    public Post read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and turned into a null Post, so the caller's reader
        // moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // The instance is created before any key is read, so every case below writes into this one
        // object. Fields never named in the JSON keep their constructed values.
        Post target = objectConstructor.construct();
        // This sits outside every try, so input that is not an object, such as an array or a
        // string, fails the whole read with an exception from JsonReader.
        jsonReader.beginObject();
        // Loops once per key until the object's closing brace.
        while (jsonReader.hasNext()) {
            // Matching is exact and case-sensitive: isPrivate hits a case, while is_private falls
            // to default and is skipped.
            String _name = jsonReader.nextName();
            switch (_name) {
                // Every case has the same shape: consume a JSON null and keep the field, otherwise
                // parse inside a try. Here event_is_whats_on fills isEventWhatsOn.
                case "event_is_whats_on": {
                    // This check is needed because a null token cannot become a primitive boolean,
                    // and reading the value with the helper would not simply store null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // The field's current value is passed as the last argument. If the helper
                        // throws, the assignment never runs and the field keeps what it had.
                        target.isEventWhatsOn = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isEventWhatsOn);
                    } catch (JsonUngracefulException bypassedException) {
                        // Rethrown before the generic catch below can swallow it, so this
                        // exception type always ends the whole read.
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            // When the failing read left the bad value in place, skipValue removes
                            // it so the next nextName finds a name. The END_OBJECT test keeps the
                            // skip from consuming the closing brace that endObject needs.
                            jsonReader.skipValue();
                        }
                        // The failure is only logged, and the loop goes on to the next key.
                        Logger.log(__exception);
                    }
                    break;
                }
                // Delegates to repliesDisabledReasonAdapter; any failure there drops only this
                // key.
                case "replies_disabled_reason": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // The delegate receives the reader positioned on the value, and after it
                        // returns the reader must sit on the next name or the closing brace.
                        target.repliesDisabledReason = repliesDisabledReasonAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // userVoteChoiceId is parsed as a long and narrowed to int.
                case "userVoteChoiceId": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // The cast keeps only the low 32 bits: 4294967301 (2^32 + 5) becomes 5. A
                        // quoted number such as "7" is accepted by nextLong, while 7.5 throws
                        // NumberFormatException and the key is skipped.
                        target.userVoteChoiceId = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // subject is read with nextString, which accepts a JSON number and returns its
                // text, so 42 becomes "42". A boolean or object throws, and the key is logged and
                // skipped.
                case "subject": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.subject = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isMemberOfGroupPost through the relaxed boolean helper, with the same key
                // spelling that write uses.
                case "isMemberOfGroupPost": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // On failure the flag keeps its previous value rather than being reset to
                        // false.
                        target.isMemberOfGroupPost = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isMemberOfGroupPost);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // edited_at is decoded by the shared dateAdapter; a string it cannot parse costs
                // only this key.
                case "edited_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // A failure inside the date adapter lands in the generic catch, unless it
                        // is a JsonUngracefulException.
                        target.editedAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isAllOrganisationNeighbourhoods with the camelCase key that write
                // produces.
                case "isAllOrganisationNeighbourhoods": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isAllOrganisationNeighbourhoods = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isAllOrganisationNeighbourhoods);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills draftDisabled through the relaxed boolean helper.
                case "draftDisabled": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.draftDisabled = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.draftDisabled);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // recipient_users is read as a whole list through userListAdapter.
                case "recipient_users": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.recipientUsers = userListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // video_info fills videoInfo through the nested-type adapter.
                case "video_info": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.videoInfo = videoInfoAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills promotionEndsAt; nothing compares it with promotionStartsAt.
                case "promotion_ends_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.promotionEndsAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // origin_neighbourhood is an object read through neighbourhoodAdapter;
                // origin_neighbourhood_name is read separately as a string.
                case "origin_neighbourhood": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.originNeighbourhood = neighbourhoodAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // badges is read through the string-list adapter.
                case "badges": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.badges = stringListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // soldToUserId is a boxed Integer, yet a JSON null here leaves the field untouched
                // instead of storing null.
                case "sold_to_user_id": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // The long is narrowed to int and then boxed, so a value above 2147483647
                        // wraps: 2147483648 is stored as -2147483648.
                        target.soldToUserId = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // This key keeps the camelCase spelling advertisementUrl in both directions.
                case "advertisementUrl": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.advertisementUrl = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills hasUserThanked through the relaxed boolean helper.
                case "has_user_thanked": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.hasUserThanked = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.hasUserThanked);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // message_type fills messageType through the adapter this Gson supplies for
                // MessageTypes.
                case "message_type": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.messageType = messageTypesAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // The British-spelled key background_colour fills the field
                // backgroundColorInternal.
                case "background_colour": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.backgroundColorInternal = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // fromView fills the ViewType field through viewTypeAdapter.
                case "fromView": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.fromView = viewTypeAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // The key message_links fills the field linkInfos; the separate links key fills
                // links with the same adapter.
                case "message_links": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.linkInfos = linkInfoListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // images is read through imageListAdapter, which newImages also uses.
                case "images": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.images = imageListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // The key has_favourited_message fills the field hasUserSaved.
                case "has_favourited_message": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.hasUserSaved = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.hasUserSaved);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // thank_type is stored as the raw string with no validation.
                case "thank_type": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.thankType = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // isPrivate is set through reflection. An inner try handles the reflection errors
                // and an outer try handles parse errors.
                case "isPrivate": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {

                        // Reflection failures are caught here without logging, unlike parse
                        // failures, which reach Logger.log in the outer catch.
                        try {
                          // The field is looked up on target's runtime class, which is whatever
                          // objectConstructor produced.
                          final Field field = target.getClass().getDeclaredField("isPrivate");
                          field.setAccessible(true);
                          Boolean repliedIsPrivate;
                          // field.get boxes the current value so it can be passed to the helper as
                          // the last argument.
                          repliedIsPrivate = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, (Boolean) field.get(target));

                          // Field.set unboxes the Boolean when the field is a primitive boolean.
                          field.set(target, repliedIsPrivate);

                        } catch (NoSuchFieldException e) {
                          // doesnt have this field
                        } catch (IllegalAccessException e) {
                          // cannot access this field
                        }

                    } catch (JsonUngracefulException bypassedException) {
                        // Reaches here only from the helper, because the reflection exceptions are
                        // caught by the inner try.
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // newImages shares imageListAdapter with images but fills its own field.
                case "newImages": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.newImages = imageListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // like_count is narrowed from long to int, so 2147483648 arrives as -2147483648. A
                // fractional count such as 3.5 makes nextLong throw and the key is skipped.
                case "like_count": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.likeCount = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // moderated_at goes through the shared dateAdapter.
                case "moderated_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.moderatedAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // neighbourhoodCollections is read through its list adapter, with the camelCase
                // key that write uses.
                case "neighbourhoodCollections": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.neighbourhoodCollections = neighbourhoodCollectionListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // mentions fills its field through mentionListAdapter.
                case "mentions": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.mentions = mentionListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isAnimatingPollResults through the relaxed boolean helper.
                case "isAnimatingPollResults": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isAnimatingPollResults = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isAnimatingPollResults);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isPublic; it is independent of the reflected isPrivate field.
                case "is_public": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isPublic = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isPublic);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isStarred through the relaxed boolean helper.
                case "is_starred": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isStarred = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isStarred);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isGroupPost through the relaxed boolean helper.
                case "isGroupPost": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isGroupPost = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isGroupPost);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isSilenced through the relaxed boolean helper.
                case "is_silenced": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // A second is_silenced key in the same object hands the helper the result
                        // of the first as the current value.
                        target.isSilenced = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isSilenced);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // recipient_organisations is read through the runtime-typed organisation list
                // adapter.
                case "recipient_organisations": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.recipientOrganisations = organisationListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // new_group fills a single Group, separate from the recipient_groups list.
                case "new_group": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.newGroup = groupAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isEventCreation; nothing checks it against the event key.
                case "is_event_creation": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isEventCreation = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isEventCreation);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // id is narrowed from long to int. A quoted "17" becomes 17, and 4294967296 (2^32)
                // becomes 0.
                case "id": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.id = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // poll fills the Poll object; the user's own vote comes under poll_user_vote.
                case "poll": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.poll = pollAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // user is read through userAdapter, which disabled_by also uses.
                case "user": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.user = userAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // recipient_groups is read through groupListAdapter.
                case "recipient_groups": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.recipientGroups = groupListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // category fills the Category object; category_flag is handled as a separate
                // string.
                case "category": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.category = categoryAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills hasEdits through the relaxed boolean helper.
                case "has_edits": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.hasEdits = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.hasEdits);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // from_name fills fromName as a string.
                case "from_name": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.fromName = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // event fills the Event object through eventAdapter.
                case "event": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.event = eventAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // forum fills the string field forum.
                case "forum": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.forum = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // links fills the links field with linkInfoListAdapter, which message_links also
                // uses.
                case "links": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.links = linkInfoListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // price is kept as text. A JSON number such as 12.5 is accepted by nextString and
                // stored as "12.5".
                case "price": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.price = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // The key poll_user_vote fills the field userVote through pollChoiceAdapter.
                case "poll_user_vote": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.userVote = pollChoiceAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isReply through the relaxed boolean helper.
                case "is_reply": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isReply = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isReply);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // toOrganisation uses organisationAdapter, the same adapter as organisation and
                // new_business.
                case "toOrganisation": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.toOrganisation = organisationAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isStale through the relaxed boolean helper.
                case "is_stale": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isStale = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isStale);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // reply_count is narrowed to int and is stored separately from the replies list.
                case "reply_count": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.replyCount = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // recipientNeighbourhoods is set through reflection, with the same inner and outer
                // try layout as isPrivate.
                case "recipientNeighbourhoods": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {

                        try {
                          final Field field = target.getClass().getDeclaredField("recipientNeighbourhoods");
                          field.setAccessible(true);
                          List<Neighbourhood> repliedRecipientNeighbourhoods;
                          // The list is read only after the field has been located and made
                          // accessible.
                          repliedRecipientNeighbourhoods = neighbourhoodListAdapter.read(jsonReader);

                          // Stores the list into the reflected field.
                          field.set(target, repliedRecipientNeighbourhoods);

                        } catch (NoSuchFieldException e) {
                          // doesnt have this field
                        } catch (IllegalAccessException e) {
                          // cannot access this field
                        }

                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // scheduledAt goes through the shared dateAdapter.
                case "scheduledAt": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.scheduledAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // category_flag fills categoryFlag as a plain string.
                case "category_flag": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.categoryFlag = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isMarketListing through the relaxed boolean helper.
                case "is_market_listing": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isMarketListing = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isMarketListing);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // related_messages is read through relatedMessageListAdapter; related_message_ids
                // is filled separately.
                case "related_messages": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.relatedMessages = relatedMessageListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // promotion_starts_at goes through the shared dateAdapter.
                case "promotion_starts_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.promotionStartsAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // org_rating fills orgRating through orgRatingAdapter.
                case "org_rating": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.orgRating = orgRatingAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // promotion_type goes through the adapter this Gson supplies for PromotionTypes.
                case "promotion_type": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.promotionType = promotionTypesAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // from_override fills fromOverride as a string.
                case "from_override": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.fromOverride = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // json_extra is set through reflection on the field jsonExtra.
                case "json_extra": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {

                        try {
                          final Field field = target.getClass().getDeclaredField("jsonExtra");
                          field.setAccessible(true);
                          Post.JsonExtra repliedJsonExtra;
                          // The value is decoded by jsonExtraAdapter only after the reflected
                          // field has been found.
                          repliedJsonExtra = jsonExtraAdapter.read(jsonReader);

                          // Stores the decoded JsonExtra into the reflected field.
                          field.set(target, repliedJsonExtra);

                        } catch (NoSuchFieldException e) {
                          // doesnt have this field
                        } catch (IllegalAccessException e) {
                          // cannot access this field
                        }

                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // origin_neighbourhood_name fills originNeighbourhoodName as a string.
                case "origin_neighbourhood_name": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.originNeighbourhoodName = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // root_subject fills rootSubject as a string.
                case "root_subject": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.rootSubject = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // The key is_nearest_offer fills the field isPriceNearestOffer.
                case "is_nearest_offer": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isPriceNearestOffer = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isPriceNearestOffer);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // documents is read through documentListAdapter.
                case "documents": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.documents = documentListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // message is the one key whose failure is fatal to the whole Post, not just to
                // this key.
                case "message": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // For example, "message": {"x": 1} makes nextString throw, which leads
                        // into the abort path below.
                        target.message = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // a bad message discards the whole object
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            // First removes the offending value, if it is still in place.
                            jsonReader.skipValue();
                        }
                        // Then discards every remaining token of this object up to its closing
                        // brace, so nothing after the bad message is parsed into target.
                        while (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        // Consumes the closing brace, leaving an enclosing reader positioned just
                        // past this object when the exception leaves read.
                        jsonReader.endObject();
                        // target is abandoned. The cause is wrapped for the caller instead of
                        // being logged.
                        throw new JsonGracefulException(__exception);
                    }
                    break;
                }
                // The key organisation fills the field fromOrganisation, mirroring write.
                case "organisation": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.fromOrganisation = organisationAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills showPollResult through the relaxed boolean helper.
                case "showPollResult": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.showPollResult = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.showPollResult);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // replies is read through this Gson's List<Post> adapter, so each reply passes
                // through a Post read of its own. The stack depth grows with the nesting depth of
                // the reply tree.
                case "replies": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.replies = postListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // removed_at goes through the shared dateAdapter.
                case "removed_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.removedAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // related_message_ids uses integerListAdapter, the same adapter as
                // recipient_neighbourhood_ids.
                case "related_message_ids": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.relatedMessageIds = integerListAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // thank_count is narrowed from long to int.
                case "thank_count": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.thankCount = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills hasUserLiked through the relaxed boolean helper.
                case "has_user_liked": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.hasUserLiked = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.hasUserLiked);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // disabled_at goes through the shared dateAdapter.
                case "disabled_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.disabledAt = dateAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // disabled_by uses userAdapter, the same adapter as user.
                case "disabled_by": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.disabledBy = userAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isSortedByReplies through the relaxed boolean helper.
                case "isSortedByReplies": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isSortedByReplies = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isSortedByReplies);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // created_at is set through reflection on the field createdAt.
                case "created_at": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {

                        try {
                          final Field field = target.getClass().getDeclaredField("createdAt");
                          field.setAccessible(true);
                          Date repliedCreatedAt;
                          // Decoded with the same dateAdapter as every other date key.
                          repliedCreatedAt = dateAdapter.read(jsonReader);

                          // Stores the decoded Date into the reflected field.
                          field.set(target, repliedCreatedAt);

                        } catch (NoSuchFieldException e) {
                          // doesnt have this field
                        } catch (IllegalAccessException e) {
                          // cannot access this field
                        }

                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // root_id is narrowed from long to int, like the other integer keys.
                case "root_id": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.rootId = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // new_business fills newBusiness through organisationAdapter.
                case "new_business": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.newBusiness = organisationAdapter.read(jsonReader);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isExpanded through the relaxed boolean helper.
                case "isExpanded": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isExpanded = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isExpanded);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // recipient_neighbourhood_ids is set through reflection on
                // recipientNeighbourhoodIds.
                case "recipient_neighbourhood_ids": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {

                        try {
                          final Field field = target.getClass().getDeclaredField("recipientNeighbourhoodIds");
                          field.setAccessible(true);
                          List<Integer> repliedRecipientNeighbourhoodIds;
                          // Read with integerListAdapter, the same adapter as related_message_ids.
                          repliedRecipientNeighbourhoodIds = integerListAdapter.read(jsonReader);

                          // Stores the decoded list into the reflected field.
                          field.set(target, repliedRecipientNeighbourhoodIds);

                        } catch (NoSuchFieldException e) {
                          // doesnt have this field
                        } catch (IllegalAccessException e) {
                          // cannot access this field
                        }

                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // alert_id is narrowed from long to int.
                case "alert_id": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.alertId = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills sendTextMessage through the relaxed boolean helper.
                case "sendTextMessage": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.sendTextMessage = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.sendTextMessage);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // reply_to_reply_id is narrowed from long to int; for example, 8589934593 (2^33 +
                // 1) becomes 1.
                case "reply_to_reply_id": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.replyToReplyId = (int) jsonReader.nextLong();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isReadOnly through the relaxed boolean helper.
                case "is_read_only": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isReadOnly = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isReadOnly);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // inboxType fills its field as a plain string, using the camelCase key.
                case "inboxType": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.inboxType = jsonReader.nextString();
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isAlert through the relaxed boolean helper.
                case "isAlert": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isAlert = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isAlert);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Fills isDraft through the relaxed boolean helper.
                case "isDraft": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isDraft = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isDraft);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // Last named case; fills isSeen through the relaxed boolean helper.
                case "is_seen": {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        target.isSeen = ParserHelper.nextRelaxedBoolean(jsonReader,  false, false, target.isSeen);
                    } catch (JsonUngracefulException bypassedException) {
                        throw bypassedException;
                    } catch (Exception __exception) {
                        // skip this key-value
                        if (jsonReader.peek() != JsonToken.END_OBJECT) {
                            jsonReader.skipValue();
                        }
                        Logger.log(__exception);
                    }
                    break;
                }
                // An unknown key has its whole value skipped, including nested objects or arrays,
                // so extra keys in the input do not break the read.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        // Consumes the closing brace. The message abort path does this itself before throwing, so
        // it never reaches this line.
        jsonReader.endObject();
        // Returns the Post with every key that parsed applied and every other field as
        // constructed.
        return target;
    }
}
