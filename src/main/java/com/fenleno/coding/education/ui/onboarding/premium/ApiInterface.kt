/*
 * Declares a suspending Retrofit GET that returns the onboarding quiz list.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import retrofit2.Response
import retrofit2.http.GET

interface ApiInterface {
    @GET("onboarding_quiz3")
    suspend fun getContents(): Response<List<QuizApiResponse>>
}
