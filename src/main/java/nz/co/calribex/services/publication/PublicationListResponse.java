/*
 * Holds a count and a list of organisations for a publication listing.
 */
package nz.co.calribex.services.publication;

import java.util.List;

import nz.co.calribex.model.Organisation;

public class PublicationListResponse {
    public int count;
    public List<Organisation> organisations;
}
