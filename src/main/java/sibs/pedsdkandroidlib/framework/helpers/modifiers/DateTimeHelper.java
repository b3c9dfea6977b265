/*
 * Parses and formats timestamps with SimpleDateFormat in the default display locale, using the
 * JSON patterns from JsonBuilder and those declared here. Where the pattern with the XXX offset
 * letter cannot be used, the ZZZZZ pattern takes over. Parsing failures come back as null.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.utils.Logging;

/**
 * Date Time utils
 */
public final class DateTimeHelper {

    public static String JSON_DATETIME_WITH_UTC_OFFSET_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    public static String JSON_DATETIME_WITH_UTC_OFFSET_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    public static String UNIVERSAL_JSON_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.'Z'";

    public static Date convertBackendDateUtcStringToDate(String dateTime) {
        SimpleDateFormat isoFormat = new SimpleDateFormat(JsonBuilder.DateFormat, getLocaleDate());

        // UTC has to be set because the pattern's Z is a quoted literal; without it, the text
        // would be read in the device's default zone.
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return isoFormat.parse(dateTime);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses with JsonBuilder.DateFormatWithTimezone and reformats with toFormat in the default
     * zone. Returns null, after logging, if the input does not match or toFormat is invalid.
     */
    public static String convertSDKDateTimeUtcToOtherFormat(String dateTime, String toFormat) {
        String oldFormat = JsonBuilder.DateFormatWithTimezone;
        SimpleDateFormat sdf = new SimpleDateFormat(oldFormat, getLocaleDate());
        SimpleDateFormat newFormatObj = new SimpleDateFormat(toFormat, getLocaleDate());
        try {
            return newFormatObj.format(sdf.parse(dateTime));
        } catch (Exception e) {
            Logging.log("UTILS", "convertSDKDateTimeUtcToOtherFormat" + e.getMessage());
            return null;
        }
    }

    public static String getUniversalJsonDateTime(Date dateTime) {
        // The pattern emits seconds followed by a literal ".Z", with no fraction digits.
        SimpleDateFormat sdf = new SimpleDateFormat(UNIVERSAL_JSON_DATETIME_FORMAT, getLocaleDate());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(dateTime);
    }

    public static Date getDateFromJsonDateTime(String jsonDateTime) {
        Date date;

        try {
            date = new SimpleDateFormat(JSON_DATETIME_WITH_UTC_OFFSET_FORMAT, getLocaleDate()).parse(jsonDateTime);
        } catch (IllegalArgumentException | ParseException e) {
            SimpleDateFormat sdf = new SimpleDateFormat(JSON_DATETIME_WITH_UTC_OFFSET_FORMAT2, getLocaleDate());
            try {
                date = sdf.parse(jsonDateTime);
            } catch (IllegalArgumentException | ParseException e2) {
                date = null;
                Logging.log("DateTimeHelper", "getDateFromJsonDateTime : e = "+ e2);
            }

        }
        return date;
    }

    public static String getJsonDateTimeWithUTCOffset(Date jsonDateTime) {
        String outDate;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(JSON_DATETIME_WITH_UTC_OFFSET_FORMAT, getLocaleDate());
            outDate = sdf.format(jsonDateTime);
        } catch (IllegalArgumentException e ) {
            SimpleDateFormat sdf = new SimpleDateFormat(JSON_DATETIME_WITH_UTC_OFFSET_FORMAT2, getLocaleDate());
            outDate = sdf.format(jsonDateTime);
        }
        return outDate;
    }

    public static Locale getLocaleDate() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }
}
