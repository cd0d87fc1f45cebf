package app.download

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the content server's API over Retrofit and Gson. The base URL is the setting
 * `content.server.url` (a system property; it must end with `/`), which points runs and tests at
 * the content server on this machine.
 */
object ApiProvider {

    private val baseUrl: String
        get() = System.getProperty("content.server.url", "http://127.0.0.1:8080/")

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
