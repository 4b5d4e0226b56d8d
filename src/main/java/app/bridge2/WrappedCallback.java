/*
 * Adapts one stored target object to several callback interfaces. Each method casts target to the
 * type it needs, so an instance works only for the method that matches the object it was built
 * with, and any other call fails with ClassCastException. The methods cover a gzip JSON upload
 * over HttpURLConnection, refreshing a native view, turning a messaging registration bundle into a
 * token or an error, building cache keys from a function, forwarding activity results, notifying a
 * player listener and completing a promise. No state is shared beyond the final target field.
 */
package app.bridge2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.notifee.core.interfaces.MethodCallResult;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.facebook.react.bridge.Promise;
import com.google.firebase.encoders.EncodingException;

import tasks.DispatchListener;
import tasks.Task;

import uimanager.ViewHierarchyListener;
import uimanager.ViewHierarchyManager;

import messaging.MessagingClient;

import functions.Function1;

import io.invertase.notifee.NotifeeApiModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import views.NativeViewHost;
import views.RefreshableChild;

import playback.ListenerHolder;

import transport.UploadClient;

import json.JsonParser;
import json.JsonResult;

import logging.Logger2;

/**
 * Wrapper adapter.
 */
public final class WrappedCallback
    implements ActivityResultCallback,
        ListenerSet.Event,
        CacheKeyFactory,
        DispatchListener,
        ViewHierarchyListener,
        MethodCallResult {
  /**
   * Set once in the constructor; its runtime type decides which callback method may be used.
   */
  public final Object target;

  public WrappedCallback(Object target) {
    this.target = target;
  }

  /** Encodes the request payload, POSTs it gzipped to the request URL and reads the response. */
  public final Object sendRequest(Object request) throws IOException {
    UploadClient client = (UploadClient) this.target;
    UploadClient.UploadRequest uploadRequest = (UploadClient.UploadRequest) request;
    Objects.requireNonNull(client);
    Logger2.trace("Making request to: %s", uploadRequest.url);
    HttpURLConnection connection = (HttpURLConnection) uploadRequest.url.openConnection();
    // The connect timeout is fixed at 30 seconds, while the read timeout comes from the client.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(client.readTimeout);
    connection.setDoOutput(true);
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty(
        "User-Agent", String.format("datatransport/%s android/", "3.1.9"));
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = uploadRequest.apiKey;
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }

    // Closing the gzip stream writes its trailer before the response code is read.
    // ConnectException and UnknownHostException are IOExceptions, so they must be caught first to
    // map to 500; other encoding or I/O failures map to 400.
    try (OutputStream outputStream = connection.getOutputStream();
        OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
      client.dataEncoder.encode(
          uploadRequest.payload, new BufferedWriter(new OutputStreamWriter(gzipStream)));
    } catch (ConnectException | UnknownHostException e) {
      Logger2.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
      return new UploadClient.UploadResponse(500, null, 0L);
    } catch (EncodingException | IOException e) {
      Logger2.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new UploadClient.UploadResponse(400, null, 0L);
    }

    // Failures while reading the response code or body propagate as IOException rather than being
    // mapped to a status.
    int responseCode = connection.getResponseCode();
    Logger2.trace("Status Code: %d", responseCode);
    Logger2.debug(
        "CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
    Logger2.debug(
        "CctTransportBackend",
        "Content-Encoding: %s",
        connection.getHeaderField("Content-Encoding"));
    // Redirects are not followed automatically; 301, 302 and 307 are returned to the caller along
    // with the Location URL.
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      String location = connection.getHeaderField("Location");
      return new UploadClient.UploadResponse(responseCode, new URL(location), 0L);
    } else if (responseCode != 200) {
      return new UploadClient.UploadResponse(responseCode, null, 0L);
    } else {
      // The body is decompressed only when the server labels it gzip, and the parsed result's
      // value becomes the response's third field.
      try (InputStream inputStream = connection.getInputStream();
          InputStream decodedStream =
              "gzip".equals(connection.getHeaderField("Content-Encoding"))
                  ? new GZIPInputStream(inputStream)
                  : inputStream) {
        long value =
            ((JsonResult)
                    JsonParser.parse(new BufferedReader(new InputStreamReader(decodedStream))))
                .value;
        return new UploadClient.UploadResponse(responseCode, null, value);
      }
    }
  }

  /**
   * Resolves the host's view by its tag; a view that is not a RefreshableChild is left untouched.
   */
  @Override
  public final void refreshNativeView(ViewHierarchyManager manager) {
    NativeViewHost host = (NativeViewHost) this.target;
    int flags = NativeViewHost.FLAGS;
    InteropUtils.checkParameterNotNull(host, "this$0");
    InteropUtils.checkParameterNotNull(manager, "nativeViewHierarchyManager");
    View view = manager.resolveView(host.viewTag);
    if (view instanceof RefreshableChild) {
      ((RefreshableChild) view).refresh();
    }
  }

  /**
   * Tries registration_id first, then unregistered. Only when both are absent is the error key
   * examined: 'RST' becomes INSTANCE_ID_RESET, any other error becomes its own message, and no
   * error at all is logged and reported as SERVICE_NOT_AVAILABLE.
   */
  @Override
  public final Object fetchRegistrationToken(Task task) {
    try {
      Objects.requireNonNull((MessagingClient) this.target);
      BaseBundle bundle = (Bundle) task.getResult(IOException.class);
      if (bundle == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }

      String token = bundle.getString("registration_id");
      if (token == null) {
        token = bundle.getString("unregistered");
        if (token == null) {
          String error = bundle.getString("error");
          if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
          }

          if (error != null) {
            throw new IOException(error);
          }

          Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
      }

      return token;
    } catch (Throwable thrown) {
      // The IOExceptions above, and anything getResult throws, leave through sneakyThrow without
      // being declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The key is whatever the wrapped function returns for the spec, cast to String.
   */
  @Override
  public final String buildCacheKey(DataSpec spec) {
    Function1 function = (Function1) this.target;
    InteropUtils.checkParameterNotNull(function, "$tmp0");
    InteropUtils.checkParameterNotNull(spec, "p0");
    return (String) function.invoke(spec);
  }

  /**
   * Forwards the handler's own request code together with the result code; the result's data
   * intent is not passed on.
   */
  @Override
  public final void onActivityResult(Object result) {
    ResultHandler handler = (ResultHandler) this.target;
    ActivityResult activityResult = (ActivityResult) result;
    InteropUtils.checkParameterNotNull(handler, "this$0");
    int resultCode = activityResult.getResultCode();
    handler.onResult(handler.requestCode, resultCode);
  }

  /**
   * Called once per listener in the set, passing the holder's state to that listener's X.
   */
  @Override
  public final void invoke(Object event) {
    ListenerHolder holder = (ListenerHolder) this.target;
    Player.Listener listener = (Player.Listener) event;
    int playerFlag = com.bitmovin.media3.exoplayer.a_2.k0;
    listener.X(holder.state);
  }

  /**
   * The value is cast to Void, so only null passes; any other value fails with ClassCastException.
   */
  @Override
  public final void onComplete(Exception error, Object value) {
    Promise promise = (Promise) this.target;
    Void result = (Void) value;
    NotifeeApiModule.m(promise, error, result);
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. T is inferred as
    // RuntimeException at the call site, and the return type lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
