/*
 * Holds the map reply as two Gson-mapped lists: boundary shapes from the JSON key bounds and
 * centre points from center_points.
 */
package nz.co.calribex.services.neighbourhood;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.calribex.model.map.Boundary;
import nz.co.calribex.model.map.CenterPoint;

public class MapResponse {
    @SerializedName("bounds")
    public ArrayList<Boundary> bounds;
    @SerializedName("center_points")
    public ArrayList<CenterPoint> centerPoint;
}
