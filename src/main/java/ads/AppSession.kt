/*
 * Gives each instance built with a Context a fresh random session id, which it logs and writes to
 * preferences under "appSessionId"; the three shared companion instances use the no-argument
 * constructor and write nothing. The companion adds static helpers: a hash mixer, index and range
 * checks that build readable messages, a flow reader that throws when no value gets stored, a flag
 * parser and a code-to-name lookup. The overrides serialize a message into an exactly sized byte
 * array and read an int through fb_2.
 */
package ads

import android.content.Context

import app.util.Logger2
import app.util.PrefsStore

import java.io.IOException
import java.util.NoSuchElementException
import java.util.UUID

import kotlinx.coroutines.flow.internal.AbortFlowException

import app.cast.g8_2

import rc.fb_2

class AppSession() : p2_2, v9.e_2 {

    constructor(context: Context) : this() {
        var sessionId = UUID.randomUUID().toString()
        Logger2.debug("n0", "AppSession | Created session: ${sessionId}")
        PrefsStore.putStringPref(context, "appSessionId", sessionId)
    }

    companion object {

        @JvmField
        val INSTANCE = AppSession()

        @JvmField
        val INSTANCE_B = AppSession()

        @JvmField
        val INSTANCE_C = AppSession()

        /**
         * Multiplies, rotates left by 15 bits and multiplies again, with Int overflow wrapping
         * silently; 0 maps to 0, so hashObject(null) is 0.
         */
        @JvmStatic
        fun mixHash(i: Int): Int =
            Integer.rotateLeft(i * -862048943, 15) * 461845907

        @JvmStatic
        fun hashObject(o: Any?): Int = mixHash(o?.hashCode() ?: 0)

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            // Only 0 <= index < size passes; a negative size is reported as
            // IllegalArgumentException, but only when the index itself is non-negative.
            if (index >= 0 && index < size) {
                return index
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(androidx.constraintlayout.core.motion.a_2.b(26, "negative size: ", size))
                }
                r0_2.l("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                r0_2.l("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Valid ranges keep 0 <= start <= end <= size; a bad start is reported first, then a
            // bad end, and end < start only when both lie in 0..size, as with start 3, end 2, size
            // 5.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            r0_2.l("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /** Returns the message for a position index that is negative or greater than the size. */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            // The negative-index check comes before the size check, so a negative index still gets
            // a message even when size is negative.
            if (index < 0) {
                return r0_2.l("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(androidx.constraintlayout.core.motion.a_2.b(26, "negative size: ", size))
            }
            return r0_2.l("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        @JvmStatic
        suspend fun kotlinx.coroutines.flow.Flow<*>.collectFirst(): Any? {
            val result = jl.b0_2<Any?>()
            // z_2.Q marks that nothing was stored, so a stored null can be told apart from no
            // value at all.
            result.J = z_2.Q
            val collector = wl.n_2(result)
            try {
                collect(collector)
            } catch (ex: AbortFlowException) {
                // Only an abort raised for this collector counts as normal completion; one tied to
                // any other collector is rethrown.
                if (ex.J !== collector) {
                    throw ex
                }
            }
            val value = result.J
            if (value === z_2.Q) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        fun launchCollection(flow: kotlinx.coroutines.flow.Flow<*>, scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.Job =
            u0_2.c(scope, wl.f_2(flow, null))

        /**
         * Exact, case-sensitive match, so "TRUE" and null both give false.
         */
        @JvmStatic
        fun parseFlag(s: String?): Boolean = s == "1" || s == "true"

        @JvmStatic
        fun toParamName(i: Int): String {
            // 0 fails with NullPointerException, 1 to 6 map to names, and any other value,
            // negative or above 6, gives an empty string.
            if (i == 0) {
                throw NullPointerException()
            }
            return when (i) {
                1 -> "customTargeting"
                2 -> "categoryExclusions"
                3 -> "keywords"
                4 -> "contentURL"
                5 -> "publisherProvidedID"
                6 -> "location"
                else -> ""
            }
        }
    }

    override fun apply(o: Any?): Any? {
        val message: lc.s8_2 = o as lc.n3_2
        return try {
            val size = message.zzt()
            val bytes = ByteArray(size)
            // Read only so that g8_2 is initialized.
            g8_2.P
            val output = lc.f8_2(bytes, size)
            message.h(output)
            // Passes only when output.T equals the size from zzt() once h() returns; any other
            // value throws rather than returning the array.
            if (size - output.T != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            bytes
        } catch (e: IOException) {
            throw RuntimeException(
                android.support.v4.media.c_2.b(
                    "Serializing ", message.javaClass.name,
                    " to a byte array threw an IOException (should never happen)."
                ), e
            )
        }
    }

    override fun zza_3(): Any? {
        // Read only so that r2_2 is initialized.
        r2_2.b
        return fb_2.K.zza_4().zzh().toInt()
    }
}
