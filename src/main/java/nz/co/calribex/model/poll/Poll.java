/*
 * Serializable poll record whose public fields Gson maps to snake_case JSON keys through
 * SerializedName, such as is_closed and nbr_of_votes.
 */
package nz.co.calribex.model.poll;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.model.NBDate;

public class Poll implements Serializable {

    public int id;

    @SerializedName("starts_at")
    public NBDate startDate;

    @SerializedName("ends_at")
    public NBDate endDate;

    @SerializedName("is_closed")
    public boolean closed;

    /**
     * Starts as an empty list rather than null on a newly constructed Poll.
     */
    @SerializedName("poll_choices")
    public List<PollChoice> pollChoices = new ArrayList<>();

    @SerializedName("nbr_of_votes")
    public int totalVotes;
}
