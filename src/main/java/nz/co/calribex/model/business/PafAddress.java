/*
 * Holds an address record with its id, name, map center point, address type, unit and verified
 * status; snake_case JSON keys are mapped through @SerializedName.
 */
package nz.co.calribex.model.business;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nz.co.calribex.model.map.CenterPoint;

public class PafAddress implements Serializable{

    public Integer id;

    public String name;

    @SerializedName("center_point")
    public CenterPoint centerPoint;

    @SerializedName("address_type")
    public String addressType;
    
    public String unit;

    @SerializedName("verified_status")
    public String verifiedStatus;
}
