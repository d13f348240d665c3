/*
 * Blocks work specs that require a connected network until the tracked state is connected, and on
 * API 26 and later also validated.
 */
package work.constraints

import android.os.Build
import androidx.work.NetworkType
import app.constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker

internal class NetworkConnectedController(
  tracker: ConstraintTracker<NetworkState>,
) : ConstraintController<NetworkState>(tracker) {

  override fun matchesConstraint(workSpec: WorkSpec): Boolean {
    return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
  }

  override fun isValueConstrained(value: NetworkState): Boolean {
    // For example, on API 28 a connected but unvalidated network still counts as constrained.
    return if (Build.VERSION.SDK_INT >= 26) {
      !value.isConnected || !value.isValidated
    } else {
      !value.isConnected
    }
  }
}
