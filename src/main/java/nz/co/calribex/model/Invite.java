/*
 * Serializable bag of invite fields whose JSON keys match the field names.
 */
package nz.co.calribex.model;

import java.io.Serializable;

import nz.co.calribex.model.map.Point;

public class Invite implements Serializable {

    public Point centerPoint;
    public int addressId;
    public String addressName;
    public boolean selected;
    public String status;
    public boolean hidden;
}
