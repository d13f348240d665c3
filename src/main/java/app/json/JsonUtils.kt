/*
 * Converts between org.json trees and plain Kotlin maps and lists, and reads optional fields so
 * that absent, empty or "null" values come back as Kotlin null. String reads go through
 * sanitizeString, because optString reports a missing field as an empty string. toMap and toList
 * call each other for nested data. toJsonObject and toJsonArray do the reverse, keeping numbers
 * and booleans as they are and writing anything else as its toString text.
 */
package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    fun optBooleanField(jsonObject: JSONObject, fieldName: String): Boolean {
        // True only when the field exists and reads as true; an absent field gives false rather
        // than null.
        return jsonObject.has(fieldName) && jsonObject.optBoolean(fieldName, false)
    }

    @JvmStatic
    fun optNullableString(jsonObject: JSONObject?, fieldName: String): String? {
        return sanitizeString(jsonObject?.optString(fieldName))
    }

    fun optTwoCharString(jsonObject: JSONObject, fieldName: String): String? {
        val value = sanitizeString(jsonObject.optString(fieldName))
        // Keeps only values of exactly two characters after sanitizing: "US" is returned, while
        // "USA", "U" or a missing field give null.
        return if (value == null || value.length != 2) {
            null
        } else {
            value
        }
    }

    @JvmStatic
    fun optThreeCharString(jsonObject: JSONObject, fieldName: String): String? {
        val value = sanitizeString(jsonObject.optString(fieldName))
        // Same rule with length three: "USA" passes, while "US" gives null.
        return if (value == null || value.length != 3) {
            null
        } else {
            value
        }
    }

    fun optInteger(jsonObject: JSONObject, fieldName: String): Int? {
        // Checking has() first makes a missing field return null; a present but non-numeric value
        // still gets optInt's fallback of 0.
        return if (!jsonObject.has(fieldName)) null else jsonObject.optInt(fieldName)
    }

    fun optLong(jsonObject: JSONObject, fieldName: String): Long? {
        return if (!jsonObject.has(fieldName)) null else jsonObject.optLong(fieldName)
    }

    @Throws(JSONException::class)
    fun optMap(jsonObject: JSONObject, fieldName: String): Map<String, Any?>? {
        val jsonObjectSub: JSONObject? = jsonObject.optJSONObject(fieldName)
        return if (jsonObjectSub != null) toMap(jsonObjectSub) else null
    }

    fun sanitizeString(possibleNull: String?): String? {
        // Empty text and the literal "null" count as missing.
        return if (possibleNull != null && possibleNull != "null" && possibleNull.isNotEmpty()) possibleNull else null
    }

    @Throws(JSONException::class)
    fun toList(jsonArray: JSONArray?): List<Any>? {
        if (jsonArray == null) {
            return null
        }
        // Elements are read by index and nested arrays and objects are converted recursively.
        // Items equal to the string "null" are mapped to null and then removed by filterNotNull,
        // so the list can be shorter than the array.
        return List(jsonArray.length()) { i -> jsonArray[i] }
            .map { item ->
                when (item) {
                    is JSONArray -> {
                        toList(item)
                    }
                    is JSONObject -> {
                        toMap(item)
                    }
                    "null" -> {
                        null
                    }
                    else -> {
                        item
                    }
                }
            }
            .filterNotNull()
    }

    @Throws(JSONException::class)
    fun toMap(jsonObject: JSONObject?): Map<String, Any?>? {
        if (jsonObject == null) {
            return null
        }
        val names = jsonObject.names()
        // names() is null for an object with no keys, which gives an empty key list and so an
        // empty map.
        val keys = List((names ?: JSONArray()).length()) { index ->
            names?.getString(index) ?: ""
        }
        return keys.map {
            val value = jsonObject.opt(it)
            // Entries whose value is missing or equals "null" become null here and are dropped by
            // filterNotNull, so the key is absent from the map rather than mapped to null; for
            // example {"a":1,"b":"null"} gives {a=1}.
            if (value == null || value == "null") {
                return@map null
            }
            val mapEntryValue = when (value) {
                is JSONObject -> {
                    toMap(value)
                }
                is JSONArray -> {
                    toList(value)
                }
                else -> value
            }
            mapOf(it to mapEntryValue)
        }
            .filterNotNull()
            .fold(mapOf()) { old, now ->
                old + now
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun toJsonArray(list: List<*>?): JSONArray? {
        if (list == null) {
            return null
        }
        val jsonArray = JSONArray()
        for (item in list) {
            // A null element falls into the else branch and becomes the string "null", which
            // toList would later drop.
            val value = when (item) {
                is Map<*, *> -> {
                    toJsonObject(item as Map<String, *>)
                }
                is List<*> -> {
                    toJsonArray(item)
                }
                is Number, is Boolean -> {
                    item
                }
                else -> {
                    item.toString()
                }
            }
            jsonArray.put(value)
        }
        return jsonArray
    }

    @Suppress("UNCHECKED_CAST")
    fun toJsonObject(mapObject: Map<String, *>?): JSONObject? {
        if (mapObject == null) {
            return null
        }
        val jsonObject = JSONObject()
        val keys = mapObject.keys
        for (key in keys) {
            val value = mapObject[key] ?: continue
            try {
                when (value) {
                    is Map<*, *> -> {
                        try {
                            jsonObject.put(key, toJsonObject(value as Map<String, Any?>))
                        } catch (e: ClassCastException) {
                            /* do nothing */
                        }
                    }
                    is List<*> -> {
                        jsonObject.put(key, toJsonArray(value))
                    }
                    is Number, is Boolean -> {
                        jsonObject.put(key, value)
                    }
                    else -> {
                        jsonObject.put(key, value.toString())
                    }
                }
            } catch (e: JSONException) {
                /* do nothing */
            }
        }
        return jsonObject
    }
}
