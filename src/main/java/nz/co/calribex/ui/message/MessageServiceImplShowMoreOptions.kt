/*
 * Builds the "more options" popup menu for one post, choosing its items from whether the signed-in
 * user owns the post, whether it is shown as a reply or a private message, and the post's poll,
 * replies, marketplace and moderation state. The class is a PopupMenu tied to the anchor view and
 * a tap handler; getMenu assembles one root Menu.Section and emits it through an Observable. Each
 * item pairs a localized label with an action object holding the MessageServiceImpl and the post,
 * so the work done on a tap lives in those action classes. Some items are added but hidden through
 * their visible flag rather than left out.
 */
package nz.co.calribex.ui.message

import android.view.View
import nz.co.calribex.R
import nz.co.calribex.model.Category
import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.view.popup.PopupMenu
import rx.Observable

/**
 * The isReply and isPrivate flags describe where the post is shown and prune whole groups of items
 * below; message is read while the menu is built, so the menu reflects its state at that moment.
 */
class MessageServiceImplShowMoreOptions(
    val view: View,
    val message: Post,
    val impl: MessageServiceImpl,
    val isReply: Boolean,
    val isPrivate: Boolean,
    handler: (Menu.Item, PopupMenu) -> Unit
): PopupMenu(view, handler) {

    override fun getMenu(): Observable<nz.co.calribex.ui.more.Menu.Section> {
        // Compares the post author's id with the logged-in user's id, giving false when nobody is
        // logged in; this only drives the visibility of the reply toggles, while the owner branch
        // itself is chosen by isOwnPost.
        val isMyUser = LoginInfo.getUser()?.let {
            message.user.id == it.id
        }?:false
        // Root section with no title; every label falls back to an empty string when this context
        // is null.
        val section = nz.co.calribex.ui.more.Menu.Section(null, context = impl.context)
        when {
            // Owner branch: edit, delete and, for live posts, poll, reply and marketplace
            // controls.
            message.isOwnPost -> {
                if (!message.isAlert) {
                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_edit) ?: "", context = section.context).apply {
                        action = EditPostAction(impl, message)
                        // Shown only when no event and no group is attached (null or id 0) and the
                        // post is either writable or top-level and public; for example a read-only
                        // reply hides it, while a read-only top-level post still shows it.
                        visible = (message.event == null || message.event.id == 0) && (message.newGroup == null || message.newGroup.id == 0) && (!message.isReadOnly || !(isReply || isPrivate))
                    })
                }
                // Delete is offered to the owner in every state, including stale and alert posts.
                section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_delete) ?: "", context = section.context).apply {
                    action = DeletePostAction(impl, message)
                })
                // Stale posts get no poll, reply or marketplace items, leaving only edit and
                // delete.
                if (!message.isStale) {
                    // A post with a poll gets exactly one poll item, chosen by the poll's current
                    // closed state.
                    if (message.poll != null) {
                        if (message.poll.closed) {
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_open_poll) ?: "", context = section.context).apply {
                                action = OpenPollAction(impl, message)
                            })
                        } else {
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_close_poll) ?: "", context = section.context).apply {
                                action = ClosePollAction(impl, message)
                            })
                        }
                    }
                    // Reply and marketplace controls appear only on top-level, non-private posts.
                    if (!(isReply || isPrivate)) {
                        // Counts as writable when not read-only, or when it is a market listing
                        // whose replies were closed for the buy/sell reason; any other read-only
                        // post gets the enable-replies item instead.
                        if (!message.isReadOnly || (message.isMarketListing && message.repliesDisabledReason == RepliesDisabledReason.BUY_SELL)) {
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_disable_replies) ?: "", context = section.context).apply {
                                action = DisableRepliesAction(impl, message)
                                // Added for every writable post but shown only to the author and
                                // never on market listings.
                                visible = isMyUser && !message.isMarketListing
                            })
                            // Buying posts must sit directly in the buy/sell/trade category;
                            // subcategories are not checked here, unlike the selling and free
                            // branches.
                            if (message.category.id == Category.BUY_SELL_TRADE && "buying" == message.categoryFlag) {
                                section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_purchased) ?: "", context = section.context).apply {
                                    action = MarkPurchasedAction(impl, message)
                                })
                                section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_withdraw) ?: "", context = section.context).apply {
                                    action = WithdrawBuyingAction(impl, message)
                                })
                            } else if ((message.category.id == Category.BUY_SELL_TRADE || LoginInfo.getCategory(message.category.id)?.let { it.parentCategory?.let { it.id == Category.BUY_SELL_TRADE } } == true) && "selling" == message.categoryFlag) {
                                // Selling posts match the buy/sell/trade category or a cached
                                // category whose parent is it. With replies closed for the
                                // buy/sell reason, "sold" appears only when related message ids
                                // exist and uses the variant that also receives the view.
                                if (message.repliesDisabledReason == RepliesDisabledReason.BUY_SELL) {
                                    if (message.relatedMessageIds.isNotEmpty()) {
                                        section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_sold) ?: "", context = section.context).apply {
                                            action = MarkSoldWithRepliesAction(impl, message, view)
                                        })
                                    }
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_withdraw) ?: "", context = section.context).apply {
                                        action = WithdrawSellingAction(impl, message)
                                    })
                                } else {
                                    // With replies still open, sold and withdraw use their plain
                                    // action variants.
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_sold) ?: "", context = section.context).apply {
                                        action = MarkSoldAction(impl, message)
                                    })
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_withdraw) ?: "", context = section.context).apply {
                                        action = WithdrawSoldAction(impl, message)
                                    })
                                }
                            } else if ((message.category.id == Category.BUY_SELL_TRADE || LoginInfo.getCategory(message.category.id)?.let { it.parentCategory?.let { it.id == Category.BUY_SELL_TRADE } } == true) && "free" == message.categoryFlag || message.category.id == Category.LEGACY_FREE_STUFF) {
                                // Because && binds tighter than ||, any post in the legacy
                                // free-stuff category reaches this branch whatever its flag or
                                // parent; otherwise it needs a buy/sell/trade category and the
                                // "free" flag. The items follow the same pattern as selling.
                                if (message.repliesDisabledReason == RepliesDisabledReason.BUY_SELL) {
                                    if (message.relatedMessageIds.isNotEmpty()) {
                                        section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_taken) ?: "", context = section.context).apply {
                                            action = MarkTakenWithRepliesAction(impl, message, view)
                                        })
                                    }
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_withdraw) ?: "", context = section.context).apply {
                                        action = WithdrawTakenAction(impl, message)
                                    })
                                } else {
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_taken) ?: "", context = section.context).apply {
                                        action = MarkTakenAction(impl, message)
                                    })
                                    section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_withdraw) ?: "", context = section.context).apply {
                                        action = WithdrawFreeAction(impl, message)
                                    })
                                }
                            }
                        } else {
                            // Read-only posts outside the market exception get this toggle, shown
                            // under the same author and non-market rule.
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_enable_replies) ?: "", context = section.context).apply {
                                action = EnableRepliesAction(impl, message)
                                visible = isMyUser && !message.isMarketListing
                            })
                        }
                    }
                }
            }
            else -> {
                // Posts not owned by the user always offer report, even private ones.
                section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_report) ?: "", context = section.context).apply {
                    action = ReportAction(impl, message, view)
                })
                // Private posts stop here, so they offer report only.
                if (!isPrivate) {
                    if (!isReply) {
                        // The silenced flag decides whether follow or unfollow is offered, so
                        // exactly one of the two appears on top-level posts.
                        if (!message.isSilenced) {
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_unfollow) ?: "", context = section.context).apply {
                                action = UnfollowAction(impl, message)
                            })
                        } else {
                            section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_follow) ?: "", context = section.context).apply {
                                action = FollowAction(impl, message)
                            })
                        }
                    }
                    // Promoted posts cannot be hidden.
                    if (!isReply && message.promotionType == null) {
                        section.items.add(Menu.Item(section.context?.getString(R.string.menu_post_action_hide) ?: "", context = section.context).apply {
                            action = HideAction(impl, message)
                        })
                    }

                    // Moderation rights come from the post itself; replies never get the moderator
                    // tools.
                    val permission = MessageServiceImpl.Permission(message)
                    val isModerator = permission.canModerate && !isReply
                    if (isModerator) {
                        // The nested section's title depends on whether the logged-in user is an
                        // admin, and that flag is also passed to the delete action.
                        val isAdmin = LoginInfo.getUser()!!.isAdmin
                        // The tools section is added to the root section as a nested item, after
                        // report, follow and hide.
                        val section1 = Menu.Section(if (isAdmin) "Admin tools" else "Lead tools", context = section.context).also {
                            section.items.add(it)
                        }
                        section1.items.add(Menu.Item("Edit this message", context = section1.context).apply {
                            action = EditThisMessageAction(impl, message)
                            // Added always but shown only with edit rights; delete below likewise
                            // needs remove rights.
                            visible = permission.canModerateEdit
                        })
                        section1.items.add(Menu.Item("Delete this message", context = section1.context).apply {
                            action = DeleteThisMessageAction(isAdmin, impl, message)
                            visible = permission.canModerateRemove
                        })
                        // On live posts, moderators get the reply toggle that matches the current
                        // read-only state.
                        if (permission.canModerateDisableReplies && !message.isStale) {
                            if (message.isReadOnly) {
                                section1.items.add(Menu.Item(section1.context?.getString(R.string.menu_post_action_enable_replies) ?: "", context = section1.context).apply {
                                    action = EnableRepliesModAction(impl, message)
                                })
                            } else {
                                section1.items.add(Menu.Item(section1.context?.getString(R.string.menu_post_action_disable_replies) ?: "", context = section1.context).apply {
                                    action = DisableRepliesModAction(impl, message)
                                })
                            }
                        }
                    }
                    // Promoted posts get no mute item; for others a thin separator divides it from
                    // the items above.
                    if (message.promotionType == null) {
                        section.separator(ThinSeparatorAction)
                        section.items.add(Menu.Item(section.context?.getString(R.string.menu_user_action_mute) ?: "", context = section.context).apply {
                            action = MuteAction(impl, message)
                        })
                    }
                }
            }
        }

        // Every non-private post gets a save section, owners' posts included.
        if (!isPrivate) {
            val section1 = Menu.Section(
                null,
                context = section.context,
            )
            // Thin header keeps the untitled save section visually close to the items above.
            section1.isHeaderThin = true
            section1.items.add(
                Menu.Item(
                    section1.context?.getString(
                        if (message.hasUserSaved) {
                            // The label reflects the current saved state, while the same
                            // SaveAction is attached either way.
                            R.string.menu_post_action_saved
                        } else {
                            R.string.menu_post_action_save
                        }
                    ) ?: "",
                    context = section1.context,
                ).apply {
                    action = SaveAction(impl, message)
                }
            )
            section.items.add(section1)
        }
        // The section is built when getMenu is called and emitted once, ready for the PopupMenu to
        // render.
        return Observable.just(section)
    }
}
