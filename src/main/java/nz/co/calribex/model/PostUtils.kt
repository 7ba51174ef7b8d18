/*
 * Derives display values for a Post: its author line, whether the logged-in account owns it, and
 * its price label, reading the current login from LoginInfo.
 */
package nz.co.calribex.model

import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orZero

/**
 * First match wins: override, then the announcement label, then sender name, then organisation,
 * and finally the user's full name.
 */
val Post.author: String
    get() = when {
        fromOverride.isNullOrEmpty().not() -> fromOverride
        "calribex-announcement" == category?.slug -> "Calribex Staff"
        fromName.isNullOrEmpty().not() -> fromName
        fromOrganisation != null -> fromOrganisation!!.name
        else -> user.fullName
    }

val Post.authorFrom: String
    get() = if (fromOrganisation != null)
        fromOrganisation!!.name
    else
        originNeighbourhoodName

val Post.isOwnOrganisation: Boolean
    get() = fromOrganisation?.let { post ->
        LoginInfo.getUser()?.organisations?.any { it.id == post.id }
    }.orFalse()

val Post.isOwnPost: Boolean
    get() {
        val account = LoginInfo.getAccount()
        // Id 0 always counts as own; organisation accounts compare user ids for private posts and
        // organisation ids otherwise.
        return id == 0 ||
                when (account) {
                    is Account.User ->
                        fromOrganisation == null && user.id == account.user.id
                    is Account.Organisation ->
                        if (isPrivate) {
                            user.id == account.user.id
                        } else {
                            fromOrganisation != null && fromOrganisation!!.id == account.organisation.id
                        }
                }
    }

val Post.priceText: String?
    get() = when {
        categoryFlag == "free" -> "Free"
        // A zero price with the selling flag shows Negotiable; other non-free flags then get no
        // price text, while "25" gives "$25".
        price?.toFloatOrNull().orZero() == 0F && categoryFlag == "selling" -> "Negotiable"
        price?.toFloatOrNull().orZero() == 0F -> null
        else -> "$$price"
    }
