/*
 * Wraps an Organisation as a mention token shown by its name and keyed by its id, e.g. id 42 gives
 * "@[organisation_42]". getBusiness lets the dropdown pick the organisation's row layout.
 */
package nz.co.calribex.view.mention;

import nz.co.calribex.model.Organisation;

public class BusinessMentionToken extends MentionToken {
    private final Organisation mBusiness;

    public BusinessMentionToken(Organisation organisation) {
        mBusiness = organisation;
    }

    @Override
    public String getDisplayText() {
        return mBusiness.name;
    }

    @Override
    public String getKey() {
        return "@[organisation_" + mBusiness.id + "]";
    }

    public Organisation getBusiness() {
        return mBusiness;
    }
}
