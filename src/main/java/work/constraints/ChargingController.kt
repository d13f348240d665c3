/*
 * Matches work specs that require charging and treats a false tracked Boolean as blocking them
 * until it turns true.
 */
package work.constraints

import model.WorkSpec
import trackers.ConstraintTracker

internal class ChargingController(
  tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {

  override fun matchesConstraint(workSpec: WorkSpec): Boolean {
    return workSpec.constraints.isCharging
  }

  override fun isValueConstrained(value: Boolean): Boolean {
    return !value
  }
}
