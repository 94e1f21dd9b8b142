/*
 * Flutter activity that wires two method channels to their handlers when the engine is configured.
 * It also answers a waiting account-chooser call when the chooser activity returns its result.
 */
package is.realx.app;

import android.accounts.AccountManager;
import android.content.Intent;

import app.wallet.bridge.Wallet;

import camera.dispatch.CameraCallbackDispatcher;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import plugin.MethodResult;

/** The app's start: it registers the Dart side's channels on the engine. */
public class MainActivity extends FlutterActivity {
    public static final String ACCOUNT_CHANNEL = "is.realx.app/google_account";
    public static final String WALLET_CHANNEL = "is.realx.app/wallet";
    public static final int ACCOUNT_CHOOSER_REQUEST_CODE = 21063;

    /** The chooseOrAddGoogleAccount call waiting for the account chooser, or null. */
    public MethodResult pendingAccountResult;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.setMethodCallHandler(ACCOUNT_CHANNEL, new CameraCallbackDispatcher(0, this));
        flutterEngine.setMethodCallHandler(WALLET_CHANNEL, new Wallet());
    }

    /** Answers the pending call with the chosen account's name, null when cancelled. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result with no waiting call, are left to the superclass call
        // above.
        if (requestCode != ACCOUNT_CHOOSER_REQUEST_CODE || pendingAccountResult == null) {
            return;
        }
        // The field is cleared before answering, so a repeated result cannot answer the same call
        // twice, which MethodResult forbids.
        MethodResult result = pendingAccountResult;
        pendingAccountResult = null;
        // Any result code other than RESULT_OK, or a missing intent, also answers null rather than
        // an error.
        result.success(resultCode == RESULT_OK && data != null
                ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null);
    }
}
