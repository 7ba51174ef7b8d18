/*
 * Plain Serializable data holder; SerializedName maps three camel-case fields to snake_case JSON
 * keys, and the remaining fields keep their own names.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rsvp implements Serializable {
    public int id;
    @SerializedName("adult_attendee_count")
    public int adultAttendeeCount;
    @SerializedName("child_attendee_count")
    public int childAttendeeCount;
    public String status;
    public String comment;
    @SerializedName("attending_text")
    public String attendingText;
    public User user;
}
