/*
 * Matches work specs that require storage not low and treats a false tracked value as blocking
 * them.
 */
package work.constraints

import model.WorkSpec
import trackers.ConstraintTracker

internal class StorageNotLowController(
  tracker: ConstraintTracker<Boolean>,
) : ConstraintController<Boolean>(tracker) {

  override fun matchesConstraint(workSpec: WorkSpec): Boolean {
    return workSpec.constraints.isStorageNotLow
  }

  override fun isValueConstrained(value: Boolean): Boolean {
    return !value
  }
}
