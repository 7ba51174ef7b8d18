/*
 * Binds the views of one message-list item to the fields of a MessageRecyclerAdapter.ViewHolder
 * and later releases them. The constructor runs first. Its init block looks up each view by
 * resource id under the given item view and assigns it to the matching holder field. It fails at
 * once if any required view is absent or of the wrong class. unbind then clears the stored holder
 * reference and sets each of those same fields back to null by reflection, so the holder no longer
 * keeps the views reachable; a second unbind throws.
 */
package nz.co.calribex.ui.message

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils
import kotlin.reflect.KProperty1

import nz.co.calribex.R
import nz.co.calribex.ui.message.MessageRecyclerAdapter.ViewHolder
import nz.co.calribex.view.HorizontalImageRecyclerView
import nz.co.calribex.view.ThankReplyPanel

// ButterKnife looks this class up by name, so it keeps the generated binary name.
open class `MessageRecyclerAdapter$ViewHolder_ViewBinding`(target: MessageRecyclerAdapter.ViewHolder, view: View) : Unbinder {
    /**
     * Holds the holder only until unbind, and a null here is how a repeated unbind is detected.
     * Kotlin runs property initialisers and init blocks in declaration order, so this is set
     * before the init block runs, though that block writes through the constructor parameter.
     */
    private var target: MessageRecyclerAdapter.ViewHolder? = target

    /**
     * Undoes every binding made in init. After it returns, reading any of these lateinit
     * properties on the holder throws UninitializedPropertyAccessException, because Kotlin's
     * lateinit getter treats a null backing field as unset.
     */
    override fun unbind() {
        // The property is read into a local and cleared before any field work. So a second call
        // throws IllegalStateException even if the first one stopped partway through the
        // reflective clears.
        val target = this.target
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Clears run in the same order as the assignments in init, one per bound field, so a field
        // added to init needs a matching line here or its view stays referenced after unbind. The
        // property reference supplies the name, so the compiler follows a rename. clear still
        // needs a public Java field of exactly that name, or getField throws NoSuchFieldException.
        target.clear(ViewHolder::cardContainer)
        target.clear(ViewHolder::topDivider)
        target.clear(ViewHolder::bottomDivider)
        target.clear(ViewHolder::rootLayout)
        target.clear(ViewHolder::lowerContentContainer)
        target.clear(ViewHolder::subject)
        target.clear(ViewHolder::date)
        target.clear(ViewHolder::edited)
        target.clear(ViewHolder::replyDate)
        target.clear(ViewHolder::replyEdited)
        target.clear(ViewHolder::rating)
        target.clear(ViewHolder::avatar)
        target.clear(ViewHolder::avatarPin)
        target.clear(ViewHolder::initialText)
        target.clear(ViewHolder::author)
        target.clear(ViewHolder::badgePublicPost)
        target.clear(ViewHolder::badge1)
        target.clear(ViewHolder::badge2)
        target.clear(ViewHolder::message)
        target.clear(ViewHolder::sharedWith)
        target.clear(ViewHolder::replyDisabledReason)
        target.clear(ViewHolder::replyDisabledDivider)
        target.clear(ViewHolder::categoryFillerContainer)
        target.clear(ViewHolder::categoryFillerDivider)
        target.clear(ViewHolder::categoryFillerText)
        target.clear(ViewHolder::categoryFillerImage)
        target.clear(ViewHolder::viewMore)
        target.clear(ViewHolder::linkButton1)
        target.clear(ViewHolder::linkButton2)
        target.clear(ViewHolder::messageButton)
        target.clear(ViewHolder::messageDivider)
        target.clear(ViewHolder::topContainer)
        target.clear(ViewHolder::category)
        target.clear(ViewHolder::categoryIcon)
        target.clear(ViewHolder::categoryContainer)
        target.clear(ViewHolder::replyThankReplyPanel)
        target.clear(ViewHolder::thankReplyPanel)
        target.clear(ViewHolder::thankReplyText)
        target.clear(ViewHolder::thankReplyContainer)
        target.clear(ViewHolder::priceContainer)
        target.clear(ViewHolder::price)
        target.clear(ViewHolder::pollContainer)
        target.clear(ViewHolder::pollVoteContainer)
        target.clear(ViewHolder::pollVoteRadioGroup)
        target.clear(ViewHolder::pollVoteViewResultButton)
        target.clear(ViewHolder::pollVoteButton)
        target.clear(ViewHolder::pollResultContainer)
        target.clear(ViewHolder::pollResultBackButton)
        target.clear(ViewHolder::pollResultTotalText)
        target.clear(ViewHolder::pollResultLayout)
        target.clear(ViewHolder::singleImageView)
        target.clear(ViewHolder::playImageView)
        target.clear(ViewHolder::horizontalImageRecyclerView)
        target.clear(ViewHolder::imageMargin)
        target.clear(ViewHolder::singleImageContainer)
        target.clear(ViewHolder::progressBar)
        target.clear(ViewHolder::documentsContainer)
        target.clear(ViewHolder::previewContainer)
        target.clear(ViewHolder::previewCardViewContainer)
        target.clear(ViewHolder::previewTitle)
        target.clear(ViewHolder::previewDescription)
        target.clear(ViewHolder::previewUrl)
        target.clear(ViewHolder::previewImage)
    }

    // The holder's fields are lateinit, so Kotlin can't null them: this nulls the public backing field.
    private fun ViewHolder.clear(field: KProperty1<ViewHolder, *>) = ViewHolder::class.java.getField(field.name).set(this, null)

    /**
     * Each lookup searches the item view's subtree for the id. findRequiredView throws
     * IllegalStateException when the id is not found, and findRequiredViewAsType also throws when
     * the found view is not an instance of the given class. The quoted string only names the field
     * in that error message, so it must be edited by hand when a property is renamed. For example,
     * a layout without R.id.avatar makes construction fail with a message naming field 'avatar',
     * and no binder is returned.
     */
    init {
        target.cardContainer = Utils.findRequiredViewAsType(view, R.id.cardContainer, "field 'cardContainer'", CardView::class.java)
        // Plain findRequiredView returns the view as an untyped View with no class check, used
        // here for the two dividers and other container-like fields below.
        target.topDivider = Utils.findRequiredView(view, R.id.top_divider, "field 'topDivider'")
        target.bottomDivider = Utils.findRequiredView(view, R.id.bottom_divider, "field 'bottomDivider'")
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.rootLayout, "field 'rootLayout'", LinearLayout::class.java)
        target.lowerContentContainer = Utils.findRequiredViewAsType(view, R.id.lower_content_container, "field 'lowerContentContainer'", LinearLayout::class.java)
        target.subject = Utils.findRequiredViewAsType(view, R.id.subject, "field 'subject'", TextView::class.java)
        target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView::class.java)
        target.edited = Utils.findRequiredViewAsType(view, R.id.edited, "field 'edited'", TextView::class.java)
        target.replyDate = Utils.findRequiredViewAsType(view, R.id.reply_date, "field 'replyDate'", TextView::class.java)
        target.replyEdited = Utils.findRequiredViewAsType(view, R.id.reply_edited, "field 'replyEdited'", TextView::class.java)
        target.rating = Utils.findRequiredViewAsType(view, R.id.rating, "field 'rating'", RatingBar::class.java)
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView::class.java)
        target.avatarPin = Utils.findRequiredViewAsType(view, R.id.avatar_pin, "field 'avatarPin'", ImageView::class.java)
        // The field name and the id differ here, initialText against initials_text; only the id
        // has to match the layout.
        target.initialText = Utils.findRequiredViewAsType(view, R.id.initials_text, "field 'initialText'", TextView::class.java)
        target.author = Utils.findRequiredViewAsType(view, R.id.author, "field 'author'", TextView::class.java)
        target.badgePublicPost = Utils.findRequiredViewAsType(view, R.id.badge_label_public_post, "field 'badgePublicPost'", TextView::class.java) // public post
        target.badge1 = Utils.findRequiredViewAsType(view, R.id.badge_label_1, "field 'badge1'", TextView::class.java)
        target.badge2 = Utils.findRequiredViewAsType(view, R.id.badge_label_2, "field 'badge2'", TextView::class.java)
        // Unlike the other ids, this one comes from the androidx.transition R class. The lookup
        // succeeds only if a view in the item carries the id value that class defines.
        target.message = Utils.findRequiredViewAsType(view, androidx.transition.R.id.message, "field 'message'", TextView::class.java)
        target.sharedWith = Utils.findRequiredViewAsType(view, R.id.message_shared_with, "field 'sharedWith'", TextView::class.java)
        target.replyDisabledReason = Utils.findRequiredViewAsType(view, R.id.reply_disabled_reason_text, "field 'replyDisabledReason'", TextView::class.java)
        target.replyDisabledDivider = Utils.findRequiredView(view, R.id.reply_disabled_reason_divider, "field 'replyDisabledDivider'")
        target.categoryFillerContainer = Utils.findRequiredView(view, R.id.category_filler_container, "field 'categoryFillerContainer'")
        target.categoryFillerDivider = Utils.findRequiredView(view, R.id.category_filler_divider, "field 'categoryFillerDivider'")
        target.categoryFillerText = Utils.findRequiredViewAsType(view, R.id.category_filler_text, "field 'categoryFillerText'", TextView::class.java)
        target.categoryFillerImage = Utils.findRequiredViewAsType(view, R.id.category_filler_image, "field 'categoryFillerImage'", ImageView::class.java)
        target.viewMore = Utils.findRequiredViewAsType(view, R.id.view_more, "field 'viewMore'", TextView::class.java)
        target.linkButton1 = Utils.findRequiredViewAsType(view, R.id.link_button_1, "field 'linkButton1'", Button::class.java)
        target.linkButton2 = Utils.findRequiredViewAsType(view, R.id.link_button_2, "field 'linkButton2'", Button::class.java)
        target.messageButton = Utils.findRequiredViewAsType(view, R.id.message_button, "field 'messageButton'", Button::class.java)
        target.messageDivider = Utils.findRequiredView(view, R.id.message_divider, "field 'messageDivider'")
        target.topContainer = Utils.findRequiredView(view, R.id.top_container, "field 'topContainer'")
        target.category = Utils.findRequiredViewAsType(view, R.id.category, "field 'category'", TextView::class.java)
        target.categoryIcon = Utils.findRequiredViewAsType(view, R.id.category_icon, "field 'categoryIcon'", ImageView::class.java)
        target.categoryContainer = Utils.findRequiredView(view, R.id.category_container, "field 'categoryContainer'")
        target.replyThankReplyPanel = Utils.findRequiredViewAsType(view, R.id.reply_thank_reply_panel, "field 'replyThankReplyPanel'", ThankReplyPanel::class.java)
        target.thankReplyPanel = Utils.findRequiredViewAsType(view, R.id.thank_reply_panel, "field 'thankReplyPanel'", ThankReplyPanel::class.java)
        // thankReplyText and thankReplyContainer are bound from the likes_replies ids, so their
        // field names don't match the layout names.
        target.thankReplyText = Utils.findRequiredViewAsType(view, R.id.likes_replies_text, "field 'thankReplyText'", TextView::class.java)
        target.thankReplyContainer = Utils.findRequiredView(view, R.id.likes_replies_container, "field 'thankReplyContainer'")
        target.priceContainer = Utils.findRequiredViewAsType(view, R.id.price_container, "field 'priceContainer'", LinearLayout::class.java)
        target.price = Utils.findRequiredViewAsType(view, R.id.lbl_price, "field 'price'", TextView::class.java)
        // The poll views are bound in two groups, vote and result, each with its own container.
        // All of them are required, so every item layout passed in must include the poll section
        // even when a message has no poll.
        target.pollContainer = Utils.findRequiredView(view, R.id.poll_container, "field 'pollContainer'")
        target.pollVoteContainer = Utils.findRequiredView(view, R.id.poll_vote_container, "field 'pollVoteContainer'")
        target.pollVoteRadioGroup = Utils.findRequiredViewAsType(view, R.id.radio_group_vote, "field 'pollVoteRadioGroup'", RadioGroup::class.java)
        target.pollVoteViewResultButton = Utils.findRequiredViewAsType(view, R.id.btn_poll_view_result, "field 'pollVoteViewResultButton'", Button::class.java)
        target.pollVoteButton = Utils.findRequiredViewAsType(view, R.id.btn_poll_vote, "field 'pollVoteButton'", Button::class.java)
        target.pollResultContainer = Utils.findRequiredView(view, R.id.poll_result_container, "field 'pollResultContainer'")
        target.pollResultBackButton = Utils.findRequiredViewAsType(view, R.id.btn_poll_result_back, "field 'pollResultBackButton'", Button::class.java)
        target.pollResultTotalText = Utils.findRequiredViewAsType(view, R.id.lbl_poll_result_total, "field 'pollResultTotalText'", TextView::class.java)
        target.pollResultLayout = Utils.findRequiredViewAsType(view, R.id.layout_poll_result, "field 'pollResultLayout'", LinearLayout::class.java)
        target.singleImageView = Utils.findRequiredViewAsType(view, R.id.single_image_view, "field 'singleImageView'", ImageView::class.java)
        target.playImageView = Utils.findRequiredViewAsType(view, R.id.play_image_view, "field 'playImageView'", ImageView::class.java)
        // HorizontalImageRecyclerView is checked by its own class, so a view of another class
        // under that id fails the type check.
        target.horizontalImageRecyclerView = Utils.findRequiredViewAsType(view, R.id.horizontal_image_recycler_view, "field 'horizontalImageRecyclerView'", HorizontalImageRecyclerView::class.java)
        target.imageMargin = Utils.findRequiredView(view, R.id.image_margin, "field 'imageMargin'")
        target.singleImageContainer = Utils.findRequiredView(view, R.id.single_image_container, "field 'singleImageContainer'")
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar::class.java)
        target.documentsContainer = Utils.findRequiredViewAsType(view, R.id.documents_container, "field 'documentsContainer'", LinearLayout::class.java)
        target.previewContainer = Utils.findRequiredViewAsType(view, R.id.preview_container, "field 'previewContainer'", LinearLayout::class.java)
        // previewCardViewContainer must be a CardView, like cardContainer at the top, while
        // previewContainer is checked only as a LinearLayout.
        target.previewCardViewContainer = Utils.findRequiredViewAsType(view, R.id.preview_card_view_container, "field 'previewCardViewContainer'", CardView::class.java)
        target.previewTitle = Utils.findRequiredViewAsType(view, R.id.preview_title, "field 'previewTitle'", TextView::class.java)
        target.previewDescription = Utils.findRequiredViewAsType(view, R.id.preview_description, "field 'previewDescription'", TextView::class.java)
        target.previewUrl = Utils.findRequiredViewAsType(view, R.id.preview_url, "field 'previewUrl'", TextView::class.java)
        target.previewImage = Utils.findRequiredViewAsType(view, R.id.preview_image, "field 'previewImage'", ImageView::class.java)
    }
}
