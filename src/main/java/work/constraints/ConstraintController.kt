/*
 * Tracks which work specs depend on one device condition and tells a listener whether that
 * condition currently holds for them. replace filters specs through the subclass's
 * matchesConstraint, subscribes to the tracker only while some spec matches, and pushes the
 * current state. Tracker updates arrive through onStateChanged and are pushed the same way.
 * Subclasses decide through isValueConstrained which tracked values block the work.
 */
package work.constraints

import app.constraints.ConstraintObserver
import model.WorkSpec
import trackers.ConstraintTracker

internal abstract class ConstraintController<T : Any>(
  protected val tracker: ConstraintTracker<T>,
) : ConstraintObserver<T> {

  private val matchingWorkSpecs = mutableListOf<WorkSpec>()
  private val matchingWorkSpecIds = mutableListOf<String>()
  /**
   * This stays null until the tracker reports. updateCallback treats null as not met, while
   * isConstrained returns false for it.
   */
  private var currentValue: T? = null
  private var callback: ConstraintListener? = null

  override fun onStateChanged(newValue: T) {
    currentValue = newValue
    updateCallback(callback, currentValue)
  }

  fun isConstrained(workSpecId: String): Boolean {
    return currentValue?.let { value -> isValueConstrained(value) } == true &&
    matchingWorkSpecIds.contains(workSpecId)
  }

  fun replace(workSpecs: Iterable<WorkSpec>) {
    matchingWorkSpecs.clear()
    matchingWorkSpecIds.clear()
    for (spec in workSpecs) {
      if (matchesConstraint(spec)) {
        matchingWorkSpecs.add(spec)
      }
    }
    for (spec in matchingWorkSpecs) {
      matchingWorkSpecIds.add(spec.id)
    }
    // Unsubscribing when nothing matches stops tracker updates that would have no specs to report.
    if (matchingWorkSpecs.isEmpty()) {
      tracker.removeListener(this)
    } else {
      tracker.addListener(this)
    }
    updateCallback(callback, currentValue)
  }

  fun reset() {
    if (matchingWorkSpecs.isNotEmpty()) {
      matchingWorkSpecs.clear()
      matchingWorkSpecIds.clear()
      tracker.removeListener(this)
    }
  }

  fun setCallback(newCallback: ConstraintListener?) {
    // The comparison is by identity, so setting the same listener again sends no repeated
    // notification.
    if (callback !== newCallback) {
      callback = newCallback
      updateCallback(callback, currentValue)
    }
  }

  private fun updateCallback(callback: ConstraintListener?, currentValue: T?) {
    if (matchingWorkSpecs.isEmpty() || callback == null) return

    if (currentValue == null || isValueConstrained(currentValue)) {
      callback.onConstraintNotMet(matchingWorkSpecs)
    } else {
      callback.onConstraintMet(matchingWorkSpecs)
    }
  }

  abstract fun matchesConstraint(workSpec: WorkSpec): Boolean

  abstract fun isValueConstrained(value: T): Boolean

  internal interface ConstraintListener {
    fun onConstraintMet(workSpecs: List<WorkSpec>)

    fun onConstraintNotMet(workSpecs: List<WorkSpec>)
  }
}
