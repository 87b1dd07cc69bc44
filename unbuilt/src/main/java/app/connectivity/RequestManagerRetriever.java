/*
 * Provides one application-scoped Glide RequestManager that all callers share. On the main thread,
 * a ContextWrapper is first unwrapped recursively down to its base context. The manager is then
 * built once from the application context, behind double-checked locking on a volatile field.
 */
package app.connectivity;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import common.KeyedCallback;
import common.KeyedFactory;
import common.KeyedHandler;

import support.MainThreadUtils;

/**
 * Retrieves the application-wide RequestManager, creating it on first use.
 */
public final class RequestManagerRetriever implements Handler.Callback {
  public static final KeyedFactory DEFAULT_FACTORY =
      new KeyedFactory(17);

  public volatile RequestManager requestManager;

  public final RequestManager getRequestManager(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("You cannot start a load on a null Context");
    }
    char[] chars = MainThreadUtils.CHAR_TABLE;
    // Unwrapping stops at an Application or at any non-wrapper context; off the main thread the
    // given context is used as is.
    if (Looper.myLooper() == Looper.getMainLooper()
        && !(context instanceof Application)
        && context instanceof ContextWrapper) {
      // Only unwrap a ContextWrapper if the baseContext has a non-null application context.
      ContextWrapper wrapper = (ContextWrapper) context;
      if (wrapper.getBaseContext().getApplicationContext() != null) {
        return getRequestManager(wrapper.getBaseContext());
      }
    }

    if (requestManager == null) {
      synchronized (this) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager; volatile makes the finished reference visible to other threads.
        if (requestManager == null) {
          Glide glide = Glide.get(context.getApplicationContext());
          requestManager =
              new RequestManager(
                  glide,
                  new KeyedHandler(16),
                  new KeyedCallback(17),
                  context.getApplicationContext());
        }
      }
    }

    return requestManager;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Returning false reports the message as not handled here.
    return false;
  }
}
