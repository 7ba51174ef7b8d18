/*
 * Wraps a possibly null Retrofit response in an unchecked exception that reports its HTTP code.
 */
package nz.co.calribex.services

import retrofit2.Response

class MessageResponseException(val response: Response<*>?) : RuntimeException("Http response ${response?.code()}")
