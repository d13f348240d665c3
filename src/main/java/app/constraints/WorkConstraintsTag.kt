/*
 * Holds one shared log tag for the constraint-tracking code.
 */
package app.constraints

import androidx.work.Logger

object WorkConstraintsTag {
    val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")
}
