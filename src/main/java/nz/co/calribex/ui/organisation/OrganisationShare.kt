/*
 * Builds a page path from the organisation's type and slug, expands it to a full link through
 * UrlUtils, and offers that link as plain text through a chooser.
 */
package nz.co.calribex.ui.organisation

import android.content.Context
import android.content.Intent
import nz.co.calribex.model.Organisation
import nz.co.calribex.util.UrlUtils

/**
 * Shares the link of the organisation's page (business, publication or organisation) through the
 * system share sheet.
 */
fun Organisation.share(context: Context) {
    // A business with slug "corner-cafe" gives "/business/corner-cafe"; any type not listed uses
    // the organisation path.
    val path = when (type) {
        Organisation.Type.BUSINESS -> "/business/%s"
        Organisation.Type.PUBLICATION -> "/publication/%s"
        else -> "/organisation/%s"
    }.format(slug)

    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, name)
    intent.putExtra(Intent.EXTRA_TEXT, UrlUtils.getUrl(path))
    context.startActivity(Intent.createChooser(intent, "Share"))
}

@JvmName("shareOrganisation")
fun share(organisation: Organisation, context: Context) = organisation.share(context)
