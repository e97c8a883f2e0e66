/*
 * Declares a device-availability check and a credential request call that receives a context,
 * request, cancellation signal, executor and callback.
 */
package app.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {

  boolean isAvailableOnDevice();

  void onGetCredential(
    Context context,
    DealsDetailViewState request,
    CancellationSignal cancellationSignal,
    Executor executor,
    ContactInfoUiState callback
  );
}
