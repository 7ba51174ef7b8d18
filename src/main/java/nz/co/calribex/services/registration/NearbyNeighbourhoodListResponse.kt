/*
 * Carries the list of Neighbourhood items from a nearby-neighbourhood lookup.
 */
package nz.co.calribex.services.registration

import nz.co.calribex.model.Neighbourhood

class NearbyNeighbourhoodListResponse(val neighbourhoods: List<Neighbourhood>)
