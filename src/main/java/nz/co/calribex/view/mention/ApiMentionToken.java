/*
 * Wraps a server-supplied Mention as a token that shows the mention's name and is keyed "@[" +
 * type + "_" + id + "]".
 */
package nz.co.calribex.view.mention;

import nz.co.calribex.model.Mention;

public class ApiMentionToken extends MentionToken {
    private final Mention mMention;

    public ApiMentionToken(Mention mention) {
        mMention = mention;
    }

    @Override
    public String getDisplayText() {
        return mMention.name;
    }

    @Override
    public String getKey() {
        return "@[" + mMention.type + "_" + mMention.id + "]";
    }
}
