/*
 * Unchecked exception that carries a response code; its message also becomes the exception's own
 * message.
 */
package com.bradetro.frame

class ResponseException(val responseCode: Int, val responseMessage: String?) : RuntimeException(
    responseMessage
)
