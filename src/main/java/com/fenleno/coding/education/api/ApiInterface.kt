/*
 * Declares two suspending Retrofit GET calls that return the whole Response, so callers check
 * status first; the version body may be null.
 */
package com.fenleno.coding.education.api

import com.fenleno.coding.education.model.AllContentDTO
import com.fenleno.coding.education.model.VersionDTO
import retrofit2.Response
import retrofit2.http.GET

interface ApiInterface {

    @GET("all_contents")
    suspend fun getContents(): Response<List<AllContentDTO>>

    @GET("content_version")
    suspend fun getVersionNumber(): Response<List<VersionDTO>?>
}
