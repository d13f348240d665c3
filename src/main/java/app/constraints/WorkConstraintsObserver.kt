/*
 * Contract for receiving a changing set of work specs and resetting.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec

abstract interface WorkConstraintsObserver {
    abstract fun onWorkSpecsChanged(workSpecs: Iterable<WorkSpec?>?)
    abstract fun reset()
}
