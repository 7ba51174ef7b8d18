/*
 * Serializable flag entry holding label and description text, plus two string constants naming
 * known flag kinds.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class CategoryFlag implements Serializable{
    public static final String LOOKING_FOR = "looking-for";
    public static final String RECOMMENDING = "recommending";

    public String label;
    public String description;

}
