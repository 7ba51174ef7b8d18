/*
 * Serializable choice in a poll, holding its id, its label and a vote count read from
 * nbr_of_votes.
 */
package nz.co.calribex.model.poll;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollChoice implements Serializable {

    public int id;

    public String name;

    @SerializedName("nbr_of_votes")
    public int votes;
}
