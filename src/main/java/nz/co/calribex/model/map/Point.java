/*
 * Holds a float latitude and longitude with value-based equality.
 */
package nz.co.calribex.model.map;

import java.io.Serializable;

public class Point implements Serializable {
    public float lat;
    public float lon;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point point = (Point) o;

        if (Float.compare(point.lat, lat) != 0) return false;
        if (Float.compare(point.lon, lon) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Both zeros hash to 0.
        int result = (lat != +0.0f ? Float.floatToIntBits(lat) : 0);
        result = 31 * result + (lon != +0.0f ? Float.floatToIntBits(lon) : 0);
        return result;
    }
}
