/*
 * Registers six WebChromeClient message channels on a platform messenger, each routed to a
 * WebChromeClientHandler over the same api and selected by an index from 0 to 5.
 */
package webview.pigeon;

import codec.FallbackCodec;
import messaging.PlatformCodec;
import messaging.PlatformMessenger;
import kotlin.jvm.internal.Intrinsics;
import shared.ComponentHolder;
import shared.MessageChannel;
import webkit.WebChromeClientHandler;
import webkit.WebChromeClientProxyApi;

public abstract class WebChromeClientHostApi {
    public static void setUp(PlatformMessenger binaryMessenger, WebChromeClientProxyApi api) {
        PlatformCodec messageCodec;
        ComponentHolder settings;
        // A null messenger throws NullPointerException here, before any channel is made.
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The api's holder supplies the codec; when either api or its holder is null, a
        // FallbackCodec built with 4 is used instead, so every channel shares one codec.
        if (api != null && (settings = api.holder) != null) {
            messageCodec = settings.getCodec();
        } else {
            messageCodec = new FallbackCodec(4);
        }
        // Index order matters: 0 serves the default constructor channel, then 1 to 5 follow the
        // file chooser, console message, JS alert, confirm and prompt channels; a null api
        // installs null handlers on all six.
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 0) : null);
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 1) : null);
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 2) : null);
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 3) : null);
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 4) : null);
        new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt", messageCodec, null, 18, false).setMessageHandler(api != null ? new WebChromeClientHandler(api, 5) : null);
    }
}
