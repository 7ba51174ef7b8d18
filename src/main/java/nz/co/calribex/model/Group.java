/*
 * Model for a group that also serves as an IExpandableTableItem, carrying a mutable selection flag
 * alongside its server fields. Neighbourhood objects are resolved lazily from neighbourhoodIds
 * against the logged-in dashboard and then cached. Equality and hashing rely on both id and slug.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Function;
import nz.co.calribex.util.LoginInfo;

@SuppressWarnings("WeakerAccess")
public class Group implements Serializable, IExpandableTableItem {

  @SuppressWarnings("WeakerAccess")
  @SerializedName("neighbourhood_ids")
  List<Integer> neighbourhoodIds = new ArrayList<>();

  public int id;
  public String slug;
  public String name;
  public String description;
  public boolean is_private;
  public boolean is_member;
  public boolean has_user_requested_join;
  public boolean is_moderator;
  public int message_count;
  public int member_count;

  List<Neighbourhood> neighbourhoods;
  public boolean isSelected;

  @Override public String getName() {
    return name;
  }

  @Override public boolean isSelected() {
    return isSelected;
  }

  @Override public void setSelected(final boolean selected) {
    this.isSelected = selected;
  }

  @Override public int getId() {
    return this.id;
  }

  @Override public int getMemberCount() {
    return member_count;
  }

  @Override public String toString() {
    return String.format("id: %d, name: %s", id, name);
  }

  public List<Neighbourhood> getNeighbourhoods() {
    // The result is cached on the first call. If no dashboard exists yet, an empty list is stored,
    // and later calls return it until setNeighbourhoods replaces it.
    if (neighbourhoods == null) {
      if (LoginInfo.getDashboard() != null) {
        neighbourhoods = CollectionUtils.transformSkipNulls(neighbourhoodIds, new Function<Integer, Neighbourhood>() {
          @Override public Neighbourhood apply(final Integer id) {
            // Each id resolves to the dashboard's own neighbourhood when the ids match, and
            // otherwise to the first nearby neighbourhood with the same id.
            if (id == LoginInfo.getDashboard().getNeighbourhood().getId()) {
              return LoginInfo.getDashboard().getNeighbourhood();
            } else {
              return CollectionUtils.first(LoginInfo.getDashboard().nearby_neighbourhoods, new Predicate<Neighbourhood>() {
                @Override public boolean test(final Neighbourhood neighbourhood) {
                  return neighbourhood.getId() == id;
                }
              });
            }
          }
        });
      } else {
        neighbourhoods = new ArrayList<>();
      }
    }
    return neighbourhoods;
  }

  public void setNeighbourhoods(List<Neighbourhood> neighbourhoods) {
    this.neighbourhoods = neighbourhoods;
  }

  /**
   * slug must be non-null on this group, because it is dereferenced once the ids match.
   */
  @Override public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Group group = (Group) o;
    if (id != group.id) {
      return false;
    }
    return slug.equals(group.slug);
  }

  @Override public int hashCode() {
    int result = id;
    // Combines the same two fields that equals compares, so equal groups hash equally: for id 7
    // the result is 217 plus the slug's hash.
    result = 31 * result + slug.hashCode();
    return result;
  }
}
