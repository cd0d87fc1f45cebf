/*
 * Turns string lists and Answer lists into Gson JSON text and back, building a new Gson on each
 * call.
 */
package com.fenleno.coding.education.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenleno.coding.education.model.Answer

object Converters {

    fun serializeStringList(value: List<String>): String {
        return Gson().toJson(value, object : TypeToken<List<String>>() {}.type)
    }

    fun serializeAnswers(value: List<Answer>): String {
        return Gson().toJson(value, object : TypeToken<List<Answer>>() {}.type)
    }

    fun deserializeStringList(value: String): List<String> {
        return Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }

    fun deserializeAnswers(value: String): List<Answer> {
        // The anonymous TypeToken keeps List<Answer> past erasure; without it Gson would yield
        // maps instead of Answer objects.
        return Gson().fromJson(value, object : TypeToken<List<Answer>>() {}.type)
    }
}
