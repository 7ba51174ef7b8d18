/*
 * Serializable place record with optional id, neighbourhood and center point (JSON key
 * center_point); toString shows only the name, possibly null.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nz.co.calribex.model.map.Point;

public class Address implements Serializable {
    public String name;
    public Integer id;
    public Neighbourhood neighbourhood;
    @SerializedName("center_point")
    public Point centerPoint;

    @Override
    public String toString() {
        return name;
    }
}
