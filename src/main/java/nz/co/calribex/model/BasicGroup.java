/*
 * Serializable group record: int id plus name, slug and description text.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class BasicGroup implements Serializable {

    public int id;
    public String name;
    public String slug;
    public String description;
}
