/*
 * Holds the parsed result of either search request: a string map of metadata plus separate lists
 * of matching messages, replies, users, organisations and groups.
 */
package nz.co.calribex.services.search;

import java.util.List;
import java.util.Map;

import nz.co.calribex.model.Group;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.User;

public class SearchResponse {
    public Map<String, String> meta;
    public List<Post> messages;
    public List<Post> replies;
    public List<User> users;
    public List<Organisation> organisations;
    public List<Group> groups;

}
