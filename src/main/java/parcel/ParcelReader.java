/*
 * Decodes objects from an Android Parcel in a tagged-field layout. The caller first calls
 * validateObjectHeader to get the end position. It then loops: it reads each field's header int,
 * dispatches on the id to one of the typed readers or to skipUnknownField, and finally calls
 * ensureAtEnd with that end. Every reader consumes the size part of the header itself, so the
 * caller must read only the header int. Format errors surface as ParseException.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the tagged parcel format: an object header (id {@link #OBJECT_ID}) whose size is the length
 * of the fields after it, then fields whose header int holds the id in its low 16 bits and the size
 * in its high 16 bits; 0xFFFF there means that the size follows as an int. A value field of size 0
 * is null. Each reader takes the field header that the caller has read.
 */
public final class ParcelReader {
    /**
     * Compared against the low 16 bits of the first header int.
     */
    public static final int OBJECT_ID = 0x4F45;

    private ParcelReader() {
    }

    /** Thrown when the parcel does not hold what the format says. */
    public static final class ParseException extends RuntimeException {
        ParseException(String message) {
            super(message);
        }
    }

    /** Reads the object header and returns the position where the object's fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // Casting to char keeps only the low 16 bits, so the size in the high half does not
        // disturb the id check; for example, header 0x00084F45 passes with size 8.
        if ((char) header != OBJECT_ID) {
            throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Rejects a negative escaped size, or one that reaches past the parcel's data, so later
        // reads stay within the buffer.
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new ParseException("Object size " + size + " does not fit at " + start);
        }
        return start + size;
    }

    private static int readSize(Parcel parcel, int header) {
        // The unsigned shift gives the high 16 bits. For example, header 0xFFFF0003 yields 0xFFFF,
        // so the real size is the next int; header 0x00100003 yields size 16 and reads nothing
        // more.
        return (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
    }

    private static void expectSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Field " + (char) header + ": expected size " + expected + ", got " + size);
        }
    }

    /** Reads a value of the field's size with reader, leaving the position after the field. */
    private static Object sized(Parcel parcel, int header, Function<Parcel, Object> reader) {
        int size = readSize(parcel, header);
        // A zero size returns null without calling the reader, so nothing past the header is
        // consumed.
        if (size == 0) {
            return null;
        }
        int pos = parcel.dataPosition();
        Object value = reader.apply(parcel);
        // Seeking to pos + size puts the next header at the field boundary however many bytes the
        // reader actually consumed.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        expectSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true.
        return readInt(parcel, header) != 0;
    }

    public static String createString(Parcel parcel, int header) {
        return (String) sized(parcel, header, Parcel::readString);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return (Bundle) sized(parcel, header, Parcel::readBundle);
    }

    public static ArrayList createStringList(Parcel parcel, int header) {
        return (ArrayList) sized(parcel, header, Parcel::createStringArrayList);
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return sized(parcel, header, creator::createFromParcel);
    }

    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return (ArrayList) sized(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Jumps over the payload without checking it against the object end; ensureAtEnd later
        // catches an overrun.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws when the position is not the object's end (a field ran past it). */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // This also throws when the fields stopped short of the end, not only when they ran past
        // it.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Position " + parcel.dataPosition() + " is not the object end " + end);
        }
    }
}
