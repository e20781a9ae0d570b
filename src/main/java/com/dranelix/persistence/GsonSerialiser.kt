package com.dranelix.persistence

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns values into JSON text and back.
 */
class GsonSerialiser(private val gson: Gson = Gson()) {

    fun serialise(value: Any?): String = gson.toJson(value)

    fun <T> deserialise(json: String?, type: Type): T? = if (json == null) null else gson.fromJson<T>(json, type)
}
