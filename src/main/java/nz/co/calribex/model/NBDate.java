package nz.co.calribex.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A server date as {"date": "2020-03-05 18:30:00.000000", "timezone_type": 3, "timezone":
 * "Pacific/Auckland"}. Type 1 gives the zone as an offset such as "+13:00", types 2 and 3 by
 * name.
 */
public class NBDate implements Serializable {
    public String date;
    public int timezone_type;
    public String timezone;

    /**
     * Null when there is no date or it does not parse. Fractional seconds are ignored.
     */
    public Date toDate() {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        if (timezone != null) {
            format.setTimeZone(TimeZone.getTimeZone(timezone_type == 1 ? "GMT" + timezone : timezone));
        }
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
