package app.constraints

import androidx.work.impl.model.WorkSpec

/**
 * A callback to notify that the [WorkSpec]s that match constraints have changed.
 */
internal interface WorkConstraintsCallback {
  /**
   * A callback to notify that all [WorkSpec]s are unconstrained.
   */
  fun onWorkSpecsUnconstrained(workSpecs: MutableList<WorkSpec>)

  /**
   * A callback to notify that all [WorkSpec]s are constrained.
   */
  fun onWorkSpecsConstrained(workSpecs: MutableList<WorkSpec>)
}
