/*
 * Immutable pair of the organisation before and after a publication update, so subscribers receive
 * both states in one event.
 */
package nz.co.calribex.ui.publication;

import nz.co.calribex.model.Organisation;

public class PublicationUpdatedEvent {
    private final Organisation mOld;
    private final Organisation mNew;

    public PublicationUpdatedEvent(Organisation old, Organisation aNew) {
        mOld = old;
        mNew = aNew;
    }

    public Organisation getOld() {
        return mOld;
    }

    public Organisation getNew() {
        return mNew;
    }
}
