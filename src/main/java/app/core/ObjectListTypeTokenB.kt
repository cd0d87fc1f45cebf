/*
 * Captures the same List<Any>? type so Gson can deserialise JSON arrays.
 */
package app.core

import com.google.gson.reflect.TypeToken

class ObjectListTypeTokenB : TypeToken<List<Any>?>()
