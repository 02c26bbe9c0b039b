/*
 * Observable value tied to one TaskLoader, whose single listener slot the constructor claims.
 * Becoming active starts a fresh load, and becoming inactive only clears started. deliverIfReady
 * re-attaches the stored observer under its owner, and removeObserver forgets both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderInfo extends ObservableValue {

  public final TaskLoader mLoader;
  public ActivityObserver mObserver;
  public LifecycleHost mLifecycleOwner;


  public LoaderInfo(TaskLoader loader) {
    mLoader = loader;
    // A loader that already has a listener throws IllegalStateException.
    if (loader.listener != null) {
      Intrinsics.throwIllegalState("There is already a listener registered");
      throw null;
    }
    loader.listener = this;
  }

  @Override
  public final void onActive() {
    TaskLoader loader = mLoader;
    // started is set and reset and abandoned are cleared before startLoading is called.
    loader.started = true;
    loader.reset = false;
    loader.abandoned = false;
    loader.permits.drainPermits();
    loader.startLoading();
  }

  @Override
  public final void onInactive() {

    mLoader.started = false;
  }

  @Override
  public final void removeObserver(ResultListener rl) {
    super.removeObserver(rl);
    mLifecycleOwner = null;
    mObserver = null;
  }


  public final void deliverIfReady() {
    LifecycleHost owner = mLifecycleOwner;
    ActivityObserver observer = mObserver;
    if (owner != null && observer != null) {
      super.removeObserver(observer);
        observe(owner, observer);
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    sb.append("LoaderInfo{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" #");
    // The id part is always printed as #0. The braces hold the identity hash of the loader's
    // class, not of the loader.
    sb.append(0);
    sb.append(" : ");
    TaskLoader loader = mLoader;
    Class<?> cls = loader.getClass();
    sb.append(cls.getSimpleName());
    sb.append("{");
    sb.append(Integer.toHexString(System.identityHashCode(cls)));
    sb.append("}}");
    return sb.toString();
  }
}
