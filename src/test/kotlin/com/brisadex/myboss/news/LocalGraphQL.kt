/*
 * Posts a query to the local backend's GraphQL endpoint over a plain HttpURLConnection, without
 * the app's Apollo client, so tests can read stored counters independently of the UI.
 */
package com.brisadex.myboss.news

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Reads the local backend's data through its GraphQL API; returns the answer's "data". */
internal fun readGraphQL(query: String): JsonObject {
    val connection = URL("http://localhost:8765/graphql").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // Gson escapes the quotes inside the query when building the JSON body.
    val body = JsonObject().apply { addProperty("query", query) }.toString()
    connection.outputStream.use { it.write(body.toByteArray()) }
    // For an HTTP error status inputStream throws, which fails the calling test.
    return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject.getAsJsonObject("data") }
}
