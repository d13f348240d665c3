/*
 * Matches work specs that require battery not low and treats a false tracked value as blocking
 * them.
 */
package work.constraints

import model.WorkSpec
import trackers.BatteryNotLowTracker

internal class BatteryNotLowController(
  tracker: BatteryNotLowTracker,
) : ConstraintController<Boolean>(tracker) {

  override fun matchesConstraint(workSpec: WorkSpec): Boolean {
    return workSpec.constraints.isBatteryNotLow
  }

  override fun isValueConstrained(value: Boolean): Boolean {
    return !value
  }
}
