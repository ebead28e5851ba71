/*
 * Declares the single GET of videos.json, parsed by Gson into a VideoList. create reads baseUrl at
 * call time, so only instances built after a change use the new address; their callbacks are
 * posted to the main looper.
 */
package com.midedor.sapnachoudhary.listener

import android.os.Handler
import android.os.Looper
import com.midedor.sapnachoudhary.model.VideoList
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's JSON API
 */
interface ApiInterface {

    @GET("videos.json")
    fun getVideos(): Call<VideoList>

    companion object {
        /** Placeholder: set the app's YouTube Data API key. */
        const val DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY"

        // Retrofit rejects it unless its path ends in a slash.
        var baseUrl = "http://localhost:8080/"

        /**
         * Builds the API on [baseUrl]. Callbacks run on the main thread, as the fragments touch views.
         */
        fun create(): ApiInterface = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(ApiInterface::class.java)
    }
}
