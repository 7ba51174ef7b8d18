/*
 * Plain holder for a mention's numeric id and its type, name and url strings.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class Mention implements Serializable {

    public int id;
    public String type;
    public String name;
    public String url;

}
