// Stand-in for Jetpack's Play services credential provider: its two compiled lambdas hand a Play services result to the waiting callback.
package androidx.credentials.playservices;

import credentials.CredentialResultCallback;
import credentials.CredentialStateCallback;

public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(CredentialStateCallback callback, Object result) {
        callback.invoke(result);
    }

    public static void $r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(CredentialResultCallback callback, Object result) {
        callback.invoke(result);
    }
}
