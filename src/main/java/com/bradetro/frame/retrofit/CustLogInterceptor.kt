/*
 * Times each HTTP call, logs the request and the raw response text, and returns the response with
 * a rebuilt body, or with a generated error JSON when the text is not a JSON object or array. A
 * JSON object with code 10401 also posts a RespBreakBean with needLogin set to the default
 * EventBus. URLs that match a registered filter skip all of this. Filters and the log sink live in
 * the companion, so every instance shares them.
 */
package com.bradetro.frame.retrofit

import android.util.Log
import com.bradetro.frame.bean.BaseResponse
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.ArrayList

class CustLogInterceptor :Interceptor{

    companion object{

        private val TAG = "CustLogInterceptor"

        /**
         * Stays null until the first addFilter call; entries are matched as substrings of the full
         * request URL.
         */
        private var filterList: MutableList<String>? = null

        private var logMethod : ((String, String) -> Unit) = { tag, msg -> Log.d(tag, msg) }

        @JvmStatic
        fun addFilter(vararg filters: String){
            if(filterList == null){
                filterList = ArrayList()
            }
            filters.forEach {
                if(!filterList!!.contains(it)){
                    filterList?.add(it)
                }
            }
        }

        fun log(msg: String){
            logMethod.invoke(TAG, msg)
        }

        /**
         * Replaces the log sink for every instance; until this is called, output goes to Log.d.
         */
        fun configLog(method: ((String, String) -> Unit)){
            logMethod = method
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val t1 = System.nanoTime()
        val originResponse: Response = chain.proceed(request)
        val urlString = request.url().toString()
        // A filtered URL returns the original response with its body unread, so nothing is checked
        // or logged.
        filterList?.forEach {
            if(urlString.contains(it)){
                return originResponse
            }
        }
        val t2 = System.nanoTime()

        val responseBody: ResponseBody = originResponse.body()!!
        val contentType = responseBody.contentType()
        // string() reads the whole body, and it cannot be read a second time, so the body passed
        // on is rebuilt below from resp.
        val resp: String = responseBody.string() ?: throw Exception("resp is null")
        val respBody: ResponseBody
        //only a JSON object or array is passed on; anything else is replaced by an error response
        if(resp.startsWith('{').and(resp.endsWith('}'))
                or (resp.startsWith('[').and(resp.endsWith(']')))){
            respBody = ResponseBody.create(contentType, resp)

            // Only an object is read as a BaseResponse; an array, or an object of another shape
            // (code left unset), posts no event.
            val baseResp = if (resp.startsWith('{')) Gson().fromJson(resp, BaseResponse::class.java) else null
            //code 10401 means the user has to log in again
            if (baseResp?.code == 10401) {
                val respBreakBean = RespBreakBean()
                respBreakBean.needLogin = true
                EventBus.getDefault().post(respBreakBean)
            }

        }else{
            val baseResp = BaseResponse<Any>()
            baseResp.code = -11111
            baseResp.data = null
            baseResp.msg = "resp invalid json"

            respBody = ResponseBody.create(contentType, Gson().toJson(baseResp))
        }

        //log
        val connection = chain.connection()

        val output = String.format(
                "%n>>> request %s%n%s%s%s%n<<< in %.1fms%n%s%n%n",
                request.url(),
                connection ?: "",
                request.headers(),
                requestBodyToString(request),
                (t2 - t1) / 1e6,
                resp
        )
        log(output)

        // Swaps the consumed body for respBody and keeps the original status and headers.
        return originResponse.newBuilder().body(respBody).build()
    }

    /**
     * Writes the body of a copied request into a buffer. A request with no body gives an empty
     * string, and an IOException gives the placeholder text.
     */
    private fun requestBodyToString(request: Request): String {
        try {
            val copy: Request = request.newBuilder().build()
            val buffer = Buffer()
            copy.body()?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }
}
