/*
 * Checks MainActivity's account method channel under Robolectric. Each call goes through the
 * activity's FlutterEngine and an Answers collects the reply. The chooser flow is followed from
 * starting the chooser, through the activity result, to pendingAccountResult being cleared, along
 * with the BUSY, UNAVAILABLE and OPEN_FAILED replies.
 */
package is.realx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import plugin.MethodResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Records each answer as "success:value", "error:code" or "notImplemented". */
    static final class Answers implements MethodResult {
        /**
         * Replies in arrival order; a list with more than one entry would mean the channel
         * answered the same call twice.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void success(Object result) { seen.add("success:" + result); }

        @Override public void error(String code, String message, Object details) { seen.add("error:" + code); }

        @Override public void notImplemented() { seen.add("notImplemented"); }
    }

    /** An activity whose account chooser cannot be started. */
    public static final class FailingStart extends MainActivity {
        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // The activity has to turn this exception into an OPEN_FAILED reply, as the last test
            // expects.
            throw new ActivityNotFoundException("no chooser");
        }
    }

    private static Answers call(MainActivity activity, String method) {
        Answers answers = new Answers();
        // Every account method tested here takes null arguments.
        activity.getFlutterEngine().invokeMethod(MainActivity.ACCOUNT_CHANNEL, method, null, answers);
        return answers;
    }

    /**
     * Registers the system account chooser activity with the shadow package manager; without it,
     * chooseOrAddGoogleAccount answers UNAVAILABLE.
     */
    private static void installChooser(Activity activity) {
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("android", "android.accounts.ChooseTypeAndAccountActivity"));
    }

    @Test
    public void hasGoogleAccountProviderAnswersWhetherAGoogleAuthenticatorIsInstalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no authenticator the answer is false, and adding one of type com.google makes it
        // true; an unknown method such as signOut answers notImplemented.
        assertEquals(List.of("success:false"), call(activity, "hasGoogleAccountProvider").seen);
        shadowOf(AccountManager.get(activity)).addAuthenticator(
                new AuthenticatorDescription("com.google", "com.google.android.gms", 0, 0, 0, 0));
        assertEquals(List.of("success:true"), call(activity, "hasGoogleAccountProvider").seen);
        assertEquals(List.of("notImplemented"), call(activity, "signOut").seen);
    }

    @Test
    public void chooseOrAddGoogleAccountAnswersWithTheChosenAccount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        installChooser(activity);
        Answers answers = call(activity, "chooseOrAddGoogleAccount");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with a fixed request code, which the returned result
        // has to carry back.
        assertEquals(21063, started.requestCode);
        // While the first call is still waiting, a second call is refused with BUSY and the first
        // call's answers stay untouched.
        assertEquals(List.of("error:BUSY"), call(activity, "chooseOrAddGoogleAccount").seen);

        // An OK result carrying KEY_ACCOUNT_NAME answers the original call with that name and
        // clears pendingAccountResult, so a new choice can start.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com"));
        assertEquals(List.of("success:ada@example.com"), answers.seen);
        assertNull(activity.pendingAccountResult);

        // A cancelled result with no data answers success with null rather than an error.
        Answers cancelled = call(activity, "chooseOrAddGoogleAccount");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(List.of("success:null"), cancelled.seen);
    }

    @Test
    public void chooseOrAddGoogleAccountFailsWithoutAChooserOrWhenItCannotStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no chooser installed the call fails with UNAVAILABLE before any pending result is
        // stored.
        assertEquals(List.of("error:UNAVAILABLE"), call(activity, "chooseOrAddGoogleAccount").seen);
        assertNull(activity.pendingAccountResult);

        MainActivity failing = Robolectric.buildActivity(FailingStart.class).setup().get();
        installChooser(failing);
        // When starting throws, the call answers OPEN_FAILED and the pending result is cleared, so
        // later calls are not refused as BUSY.
        assertEquals(List.of("error:OPEN_FAILED"), call(failing, "chooseOrAddGoogleAccount").seen);
        assertNull(failing.pendingAccountResult);
    }
}
