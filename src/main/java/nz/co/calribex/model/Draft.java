/*
 * Holds a saved Post with its creation time and DraftType; no behaviour.
 */
package nz.co.calribex.model;

import java.io.Serializable;
import java.util.Calendar;

import nz.co.calribex.ui.post.DraftType;

public class Draft implements Serializable {

    public Post post;
    public Calendar createdAt;
    public DraftType mDraftType;
}
