package com.brisadex.myboss.models

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DataStateDeserializer : JsonDeserializer<BusinessCardResponse> {
    /**
     * A fresh Gson parses the base object, because going through context could re-enter this
     * deserializer.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BusinessCardResponse {
        // Deserialize known fields using Gson
        val response: BusinessCardResponse = Gson().fromJson(json, BusinessCardResponse::class.java)

        val jsonObject = json.asJsonObject
        // fieldValue is either a plain value or a nested array of fields
        if (jsonObject.has("vCardFields")) {
            // vCardFields must be a JSON array here, or the cast fails.
            val vCardFields = jsonObject.get("vCardFields") as JsonArray
            // Indexes line up with response.fields, which Gson filled from this same array;
            // null entries are skipped.
            vCardFields.forEachIndexed { index, it ->
                if (it != null && !it.isJsonNull) {
                    if (it.asJsonObject.get("fieldValue").isJsonPrimitive) {
                        response.fields[index].fieldValueString =
                            it.asJsonObject.get("fieldValue").asString
                    } else {
                        response.fields[index].fieldValueObject =
                            Gson().fromJson(
                                it.asJsonObject.get("fieldValue"),
                                Array<VCardSubField>::class.java
                            ).toList()
                    }
                }
            }
        }
        return response
    }
}
