/*
 * Caches one Retrofit per base URL, each built with a 30-second timeout. Later calls for the same
 * URL return the cached instance and ignore the interceptor passed in.
 */
package com.bradetro.frame.retrofit

import android.content.Context
import okhttp3.Interceptor
import retrofit2.Retrofit

object RetrofitManager {
    val map = HashMap<String, Retrofit>()

    @JvmStatic
    fun initRetrofitApi(context: Context, baseUrl: String, interceptor: Interceptor?): Retrofit {
        if (map[baseUrl] != null) {
            return map[baseUrl]!!
        }
        val retrofit = RetrofitCustom.build(context.applicationContext, baseUrl, 30, interceptor)
        map[baseUrl] = retrofit
        return retrofit
    }

    @JvmStatic
    fun getRetrofitApi(context: Context, baseUrl: String = "default", interceptor: Interceptor?): Retrofit {
        if (map[baseUrl] != null) {
            return map[baseUrl]!!
        }
        return initRetrofitApi(context, baseUrl, interceptor)
    }
}
