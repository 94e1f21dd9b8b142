/*
 * Two-way codec between message objects and ByteBuffer payloads for platform channels.
 */
package messaging;

import java.nio.ByteBuffer;

/** Turns messages into bytes and back; null stays null. */
public interface PlatformCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
