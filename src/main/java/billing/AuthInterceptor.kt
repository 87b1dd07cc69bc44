/*
 * Adds a bearer Authorization header to each outgoing OkHttp request.
 */
package billing

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val tokenProvider: Lazy<*>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // tokenProvider must hold a String, or the cast throws.
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer " + (tokenProvider.value as String))
            .build()
        return chain.proceed(request)
    }
}
