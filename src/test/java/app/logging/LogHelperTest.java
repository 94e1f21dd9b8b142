/*
 * Checks how LogHelper cuts long messages, both in the returned string and in what it writes under
 * the log tag.
 */
package app.logging;

import static org.junit.Assert.*;

import java.util.List;
import logsink.LogSink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {
    @Test
    public void logTruncatedWritesCutLine() {
        LogHelper.logTruncated("a".repeat(130));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogSink.TAG);
        assertEquals("a".repeat(124) + "...", logs.get(0).msg);
    }

    @Test
    public void truncateBoundary() {
        // A 123-character string passes unchanged; 124 or more characters keep the first 124 and
        // gain "...", as the 130-character case shows.
        assertEquals("b".repeat(123), LogHelper.truncate("b".repeat(123)));
        assertEquals("b".repeat(124) + "...", LogHelper.truncate("b".repeat(124)));
    }
}
