/*
 * Base for background tasks that report to a TaskCallback. Subclasses supply runTask,
 * doInBackground wraps its result or thrown error in a Pair, and onPostExecute on the main thread
 * routes that Pair to onResult or onError. Callers start it with startTask.
 */
package com.selnedor.lib.util;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;

public abstract class CallbackAsyncTask extends AsyncTask
{
  /**
   * When true, onPostExecute skips both callbacks; volatile makes a write from any thread visible
   * to the main thread.
   */
  protected volatile boolean cancelled;
  private TaskCallback callback;

  public CallbackAsyncTask(TaskCallback callback)
  {
    this.callback = callback;
    this.cancelled = false;
  }

  // Runs the task and captures either its result or the thrown error
  private Pair<Object, Throwable> runSafely(Object[] params)
  {
    Throwable error = null;
    Object result = null;
    try
    {
      result = runTask(params);
    }
    catch (Throwable t)
    {
      error = t;
    }
    return new Pair<Object, Throwable>(result, error);
  }

  protected abstract Object runTask(Object[] params);

  protected void onResult(Object result)
  {
    if (this.callback != null)
    {
      this.callback.onSuccess(result);
    }
  }

  protected void onError(Throwable error)
  {
    if (this.callback != null)
    {
      // The throwable is not passed on, so the callback learns only that the task failed.
      this.callback.onFailure();
    }
  }

  public final void startTask(Object... params)
  {
    // Above API level 10 tasks run on the shared thread pool, so several can run at once; older
    // versions use plain execute.
    if (Build.VERSION.SDK_INT > 10)
      super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    else
      super.execute(params);
  }

  protected Object doInBackground(Object[] params)
  {
    return runSafely(params);
  }

  protected void onPostExecute(Object result)
  {
    Pair pair = (Pair) result;
    if (!this.cancelled)
      try
      {
        // A null result counts as failure even without an exception, so a runTask that returns
        // null leads to onError with a null throwable and then to onFailure.
        if (pair.first != null)
        {
          onResult(pair.first);
        }
        else
        {
          onError((Throwable) pair.second);
        }
      }
      catch (Throwable t)
      {
        // Exceptions thrown by the callbacks are printed and swallowed here, so they do not
        // propagate out of onPostExecute.
        t.printStackTrace();
      }
  }

  protected void onProgressUpdate(Object[] values)
  {
    super.onProgressUpdate(values);
  }
}
