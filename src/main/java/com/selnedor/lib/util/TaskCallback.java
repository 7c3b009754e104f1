/*
 * Receives the outcome of a CallbackAsyncTask on the main thread; onFailure carries no error
 * details.
 */
package com.selnedor.lib.util;

public interface TaskCallback
{
  void onSuccess(Object result);

  void onFailure();
}
