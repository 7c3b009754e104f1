package com.selnedor.lib.util;

/**
 * Receives the outcome of a CallbackAsyncTask; onFailure carries no error detail.
 */
public abstract interface TaskCallback
{
  public abstract void onSuccess(Object result);

  public abstract void onFailure();
}
