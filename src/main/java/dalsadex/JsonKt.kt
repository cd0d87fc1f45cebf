package dalsadex

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Reads a JSON object of numbers, e.g. {"P1W": 0.6}; null when the text is empty or not such an object.
 */
fun String.parseJsonToMap(): Map<String, Double>? =
    try {
        Gson().fromJson(this, object : TypeToken<Map<String, Double>>() {}.type)
    } catch (e: JsonParseException) {
        null
    }
