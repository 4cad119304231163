/*
 * Creates a zero-filled byte buffer of the requested size and, for one expected response type
 * only, copies four prepared bytes into its start before returning it.
 */
package com.lorrerex.card_reader_lib.xutils

import android.util.Log

import java.security.SecureRandom

import kotlin.jvm.internal.P

object ByteUtils {
    private val secureRandom = SecureRandom()

    @JvmStatic
    fun createBuffer(request: BufferRequest): ByteArray {
        val buffer = ByteArray(request.size)
        // Only the expected type gets preset response bytes; any other type leaves the buffer zeroed
        val responseBytes = if (request.type === ResponseTypes.expectedType) {
            val bytes = ByteArray(4)
            bytes[0] = P.g(P.g(bytes[0], 5), 3)
            bytes.copyOf(4)
        } else {
            null
        }
        Log.d("Jordan Reed ", P.c(responseBytes))
        responseBytes?.let {
            // Copies at most the buffer's length, so a buffer shorter than four bytes gets only
            // its leading bytes.
            System.arraycopy(it, 0, buffer, 0, minOf(it.size, buffer.size))
        }
        return buffer
    }
}
