package callbacks;

import com.auth0.android.Auth0Exception;

/** Stand-in: Auth0's request callback (success value or failure). */
public interface RequestCallback<T> {
   void onSuccess(T result);

   void onFailure(Auth0Exception error);
}
