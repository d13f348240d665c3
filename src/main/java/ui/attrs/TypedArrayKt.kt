/*
 * Reads attributes that must be set, throwing IllegalArgumentException when the index has no value
 * instead of silently returning 0.
 */
package ui.attrs

import android.content.res.TypedArray

fun TypedArray.requireDefined(index: Int) {
  require(hasValue(index)) { "Attribute not defined in set." }
}

fun TypedArray.getRequiredColor(index: Int): Int {
  requireDefined(index)
  return getColor(index, 0)
}

fun TypedArray.getRequiredResourceId(index: Int): Int {
  requireDefined(index)
  return getResourceId(index, 0)
}
