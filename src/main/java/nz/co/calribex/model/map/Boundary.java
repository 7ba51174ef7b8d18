/*
 * An ordered list of Point values with unchanged ArrayList behaviour.
 */
package nz.co.calribex.model.map;

import java.util.ArrayList;

public class Boundary extends ArrayList<Point> {

}
