/*
 * Carries a business's state before and after a change as a pair of Organisation values, with no
 * further logic.
 */
package nz.co.calribex.ui.business;

import nz.co.calribex.model.Organisation;

/**
 * This event triggers when a business is updated.
 */
public class BusinessUpdatedEvent {
    /**
     * Both references are stored as given, with no null check or copy.
     */
    private final Organisation mOldBusiness;
    private final Organisation mNewBusiness;

    public BusinessUpdatedEvent(Organisation pOldBusiness, Organisation pNewBusiness) {
        mOldBusiness = pOldBusiness;
        mNewBusiness = pNewBusiness;
    }

    public Organisation getOldBusiness() {
        return mOldBusiness;
    }

    public Organisation getNewBusiness() {
        return mNewBusiness;
    }
}
