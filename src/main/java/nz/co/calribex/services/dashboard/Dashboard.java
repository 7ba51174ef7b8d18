package nz.co.calribex.services.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import nz.co.calribex.model.MoreMenuItem;
import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.StaticLink;
import nz.co.calribex.model.StickyMessage;
import nz.co.calribex.model.User;

/**
 * The logged-in user's home data. LoginInfo keeps it and caches it on disk.
 */
public class Dashboard {
    public User user;

    private Neighbourhood neighbourhood;

    public List<Neighbourhood> nearby_neighbourhoods;

    /**
     * Compared with the stored category tree's version to decide whether to fetch the tree again.
     */
    @SerializedName("category_list_file_version")
    public long categoryListFileVersion;

    @SerializedName("sticky_messages")
    public List<StickyMessage> stickyMessages;

    @SerializedName("static_links")
    public List<StaticLink> staticLinks;

    @SerializedName("more_menu_items")
    public List<MoreMenuItem> moreMenuItems;

    /**
     * String entries such as "enabled" -> "true".
     */
    @SerializedName("contents_locker_info")
    public Map<String, String> contentsLockerInfo;

    /**
     * Set only on a dashboard read back from the disk cache; never written.
     */
    public transient boolean isCached;

    public Neighbourhood getNeighbourhood() {
        return neighbourhood;
    }
}
