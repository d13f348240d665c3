/*
 * Blocks work specs that need an unmetered network while the tracked network is disconnected or
 * metered.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker

internal class NetworkUnmeteredController(
  tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {

  override fun matchesConstraint(workSpec: WorkSpec): Boolean {
    val requiredNetworkType = workSpec.constraints.requiredNetworkType
    // TEMPORARILY_UNMETERED specs are matched here only on API 30 and later. On older versions
    // this controller ignores them.
    return requiredNetworkType == NetworkType.UNMETERED ||
    (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
  }

  override fun isValueConstrained(value: NetworkState): Boolean {
    return !value.isConnected || value.isMetered
  }
}
