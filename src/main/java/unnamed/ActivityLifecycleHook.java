/*
 * On each onActivityCreated callback, hands the new activity to LifecycleReporter.injectInto.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleHook extends ActivityCallbacksAdapter {
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    int marker = LifecycleReport.marker;
    LifecycleReporter.injectInto(activity);
  }
}
