/*
 * Converts objects to and from JSON with Gson, building a fresh Gson for every call so no
 * configuration is shared between calls. Most entry points register EnumTypeAdapterFactory, which
 * writes enums as ordinals and reads them from either an ordinal or a case-insensitive name. The
 * WithoutEnumAdapter variants use Gson's own enum handling instead. The fromJson,
 * fromJsonConverted and Type-based readers turn any Gson exception into null, while
 * fromJsonIgnoreNulls and fromJsonWithoutEnumAdapter let exceptions reach the caller.
 */
package sibs.pedsdkandroidlib.framework.helpers;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sibs.pedsdkandroidlib.framework.utils.Logging;

public class JsonBuilder {
    /**
     * Not final, and also read by Log and DateTimeHelper, so reassigning it changes the timestamp
     * pattern used there too.
     */
    public static String DateFormatWithTimezone = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    /**
     * The trailing Z is quoted, so it is written and expected as literal text rather than as a
     * zone offset.
     */
    public static final String DateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private JsonBuilder() {
    }

    /**
     * Null and empty strings come back unchanged, and the same instance is returned when the first
     * character is already uppercase; "amount" becomes "Amount".
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        char first = s.charAt(0);
        char capitalized = Character.toUpperCase(first);
        if (first == capitalized) {
            return s;
        } else {
            char[] arr = s.toCharArray();
            arr[0] = capitalized;
            return new String(arr);
        }
    }

    private static String decapitalize(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        char first = s.charAt(0);
        char capitalized = Character.toLowerCase(first);
        if (first == capitalized) {
            return s;
        } else {
            char[] arr = s.toCharArray();
            arr[0] = capitalized;
            return new String(arr);
        }
    }

    /**
     * Lowercases the first letter of each field name and logs every name it translates through
     * Logging.logw.
     */
    public static FieldNamingStrategy customPolicyFromJson = f -> {
        Logging.logw("translateName", f.getName());
        return decapitalize(f.getName());
    };

    public static FieldNamingStrategy customPolicyToJson = f -> capitalize(f.getName());

    /**
     * Pairs an enum constant with its toString() text, which incoming JSON strings are matched
     * against.
     */
    public static class EnumEntry{
        public String name;
        public Enum value;
    }
    public static class EnumTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

            // Returning null for non-enum types lets Gson keep looking for another adapter; for an
            // enum, all constants are captured once into a list.
            final Class<? super T> rawType = type.getRawType();
            if (!rawType.isEnum()) {
                return null;
            }
            List<EnumEntry> entries = new ArrayList<>();

            // getEnumConstants returns constants in declaration order, so list position equals
            // ordinal, which the NUMBER branch of read relies on.
            for (int i = 0; i < rawType.getEnumConstants().length; i++) {
                EnumEntry enumEntry = new EnumEntry();
                enumEntry.name=rawType.getEnumConstants()[i].toString();
                enumEntry.value=(Enum) rawType.getEnumConstants()[i];
                entries.add(enumEntry);
            }
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        // For an enum declared {OFF, ON}, ON is written as the number 1.
                        out.value(((Enum) value).ordinal());
                    }
                }

                @Override
                public T read(JsonReader reader) throws IOException {
                    JsonToken jsonToken = reader.peek();
                    if (jsonToken == JsonToken.NULL) {
                        reader.nextNull();
                        return null;
                    } else if (jsonToken == JsonToken.STRING) {
                        String value = reader.nextString();
                        for (EnumEntry enumEntry : entries) {
                            if(enumEntry.name.equalsIgnoreCase(value))
                                return (T) enumEntry.value;
                        }
                        return null;
                    } else if (jsonToken == JsonToken.NUMBER) {
                        // The number is used directly as a list index; a value outside 0 to
                        // count-1 throws, which the catching fromJson overloads turn into null.
                        int value = reader.nextInt();
                        return (T) entries.get(value).value;
                    } else {
                        return null;
                    }
                }
            };
        }
    }


    public static <T> T fromJsonConverted(String jsonExpression, Class<T> classTyp) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        builder.setDateFormat(DateFormat);
        Gson gson = builder.serializeNulls().create();
        try {
            return gson.fromJson(jsonExpression, classTyp);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object fromJson(String jsonExpression, Class classTyp) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        builder.setDateFormat(DateFormat);
        Gson gson = builder.serializeNulls().create();
        try {
            return gson.fromJson(jsonExpression, classTyp);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * serializeNulls writes null fields explicitly as JSON null; toJsonIgnoreNulls is identical
     * except that null fields are left out.
     */
    public static String toJson(Object T) {

        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.setDateFormat(DateFormat);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());

        final Gson gson = builder.serializeNulls().create();
        return gson.toJson(T);
    }

    public static String toJsonIgnoreNulls(Object T) {

        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.setDateFormat(DateFormat);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());

        final Gson gson = builder.create();
        return gson.toJson(T);
    }

    /**
     * Dates here carry a zone offset via DateFormatWithTimezone.
     */
    public static String toJsonWithoutEnumAdapter(Object t) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.setDateFormat(DateFormatWithTimezone);
        return builder.create().toJson(t);

    }
    public static String toJsonWithoutEnumAdapterHist(Object t) {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.setDateFormat(DateFormat);
        return builder.create().toJson(t);

    }

    /**
     * Accepts a full Type, such as one from a TypeToken, so generic targets like lists keep their
     * element type.
     */
    public static Object fromJson(String jsonExpression, Type typ) {

        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        builder.setDateFormat(DateFormat);

        Gson gson = builder.serializeNulls().create();
        try {
            return gson.fromJson(jsonExpression, typ);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the other enum-aware readers, exceptions from Gson reach the caller instead of
     * becoming null.
     */
    public static Object fromJsonIgnoreNulls(String jsonExpression, Class classTyp) {

        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
        builder.setDateFormat(DateFormat);

        Gson gson = builder.create();

        return gson.fromJson(jsonExpression, classTyp);
    }

    public static Object fromJsonWithoutEnumAdapter(String jsonExpression, Class classTyp) {

        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingStrategy(FieldNamingPolicy.IDENTITY);
        builder.setDateFormat(DateFormat);

        Gson gson = builder.create();
        return gson.fromJson(jsonExpression, classTyp);
    }
}
