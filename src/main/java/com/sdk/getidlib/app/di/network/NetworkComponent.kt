/*
 * Builds one Retrofit client that converts bodies with Gson and exposes its AppService for posting
 * flow events.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.getidlib.model.entity.events.FlowEventResponse
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

class NetworkComponent(apiUrl: String) {

    private val appService = Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(AppService::class.java)

    fun appService(): AppService = appService
}

interface AppService {
    /**
     * Path is relative to the base URL, which Retrofit requires to end with a slash.
     */
    @POST("events")
    suspend fun sendIntermediateStatus(@Body request: FlowEventRequest): Response<FlowEventResponse>
}
