/*
 * Holds the neighbour-list reply as a list of User records.
 */
package nz.co.calribex.services.neighbourhood;

import java.util.ArrayList;

import nz.co.calribex.model.User;

public class NeighbourListResponse {
    public ArrayList<User> neighbours;
}
