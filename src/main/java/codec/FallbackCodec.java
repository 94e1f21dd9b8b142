/*
 * Encodes channel messages to bytes and back. Each value is a type byte followed by its big-endian
 * payload. Lists and maps are written recursively as a count followed by their elements. Decoding
 * gives back the same Java types, so an Integer stays an Integer and a Long stays a Long.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import messaging.PlatformCodec;

/**
 * The codec used when no other is given. Kind 4, the only one used, is a typed binary message
 * codec: a type byte, then the value (null, Boolean, Integer, Long, Double, String, List, Map).
 */
public final class FallbackCodec implements PlatformCodec {
    /**
     * Type bytes on the wire. Values with no case, such as 5 or 8 to 11, fail to decode.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            LIST = 12, MAP = 13;
    public final int kind;

    public FallbackCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message becomes no buffer at all, while a null inside a list or map is written as
        // the single NULL byte.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ByteArrayOutputStream does not fail, but DataOutputStream declares IOException, so any
        // IOException is rethrown unchecked.
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            // A boolean has no payload: the type byte alone is the value.
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            // A Long always takes eight bytes, so 5L is 04 followed by 00 00 00 00 00 00 00 05.
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            // The length is the UTF-8 byte count, not the char count. For example, "hi" encodes as
            // 07 00 00 00 02 68 69, and "é" has length 2.
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof List) {
            out.writeByte(LIST);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            // Entries are written in the map's own iteration order, each key before its value.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Any other type, such as Float or byte[], throws IllegalArgumentException naming the
            // class, so encodeMessage returns no buffer.
            throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Reads from the buffer's current position using the buffer's own byte order, which must
        // be big-endian to match encodeMessage.
        return message == null ? null : read(message);
    }

    private static Object read(ByteBuffer in) {
        // A buffer that ends early makes these get calls throw BufferUnderflowException.
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING: {
                byte[] utf8 = new byte[in.getInt()];
                in.get(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            }
            case LIST: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case MAP: {
                int size = in.getInt();
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so each key is read before its
                    // value. A repeated key keeps the later value, and LinkedHashMap preserves
                    // wire order.
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }
}
