/*
 * Orders posts ascending by when the latest reply not from, or from, the current user was created,
 * or by thread author name, under JVM class InboxFolderKt.
 */
@file:JvmName("InboxFolderKt")

package nz.co.calribex.ui.inbox

import java.util.Comparator

import nz.co.calribex.model.Post

val simpleDateComparator: Comparator<Post> = Comparator<Post> { o1, o2 ->
    o1!!.latestReplyNotCurrentUser.createdAt.compareTo(o2!!.latestReplyNotCurrentUser.createdAt)
}

val sentDateComparator: Comparator<Post> = Comparator<Post> { o1, o2 ->
    o1!!.latestReplyCurrentUser.createdAt.compareTo(o2!!.latestReplyCurrentUser.createdAt)
}

val simpleNameComparator: Comparator<Post> = Comparator<Post> { o1, o2 ->
    o1!!.threadAuthor.fullName.compareTo(o2!!.threadAuthor.fullName)
}
