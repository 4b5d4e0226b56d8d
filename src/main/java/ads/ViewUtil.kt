/*
 * Collects view geometry reporting, ASCII text helpers, JSON primitive accessors, array copying
 * and a debug-logging trigger as static members of one companion. View bounds are read in screen
 * pixels, scaled to dp by pxToDp and written out by rectToJson, while getVisiblePercent compares
 * the globally visible rectangle with the full view area. toObjectArray and toTypedObjectArray
 * copy a collection even when it yields fewer or more elements than its size reported.
 * updateDebugLogging checks two settings before reading k80.c under its lock.
 */
package ads

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.provider.Settings
import android.view.View

import app.util.Logger2

import ec.k80
import ec.yr

import im.h_2
import im.y_2

import org.json.JSONException
import org.json.JSONObject

import rc.fb_2

import sl.c_2

import tl.b1_2
import tl.s0_2

import ub.b_2

import java.util.Objects

class ViewUtil : p2_2, e5.h_2 {

    companion object {

        @JvmField
        val NO_FLAGS = 0

        @JvmField
        val INSTANCE = ViewUtil()

        /**
         * ZERO is a compile-time constant, so using it above its own declaration is fine;
         * toObjectArray hands out this one shared array for every empty result.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(ZERO)

        const val ZERO = 0

        @JvmField
        val INSTANCE_B = ViewUtil()

        @JvmField
        val COMPLETING_ALREADY = b_2("COMPLETING_ALREADY", 2)

        @JvmField
        val COMPLETING_WAITING_CHILDREN = b_2("COMPLETING_WAITING_CHILDREN", 2)

        @JvmField
        val COMPLETING_RETRY = b_2("COMPLETING_RETRY", 2)

        @JvmField
        val TOO_LATE_TO_CANCEL = b_2("TOO_LATE_TO_CANCEL", 2)

        @JvmField
        val SEALED = b_2("SEALED", 2)

        @JvmField
        val UNSEALED_FALSE = s0_2(false)

        @JvmField
        val UNSEALED_TRUE = s0_2(true)

        @JvmStatic
        fun convertDouble(d: Double, sourceUnit: c_2, targetUnit: c_2): Double {
            // targetUnit.J.convert(1, sourceUnit.J) gives the factor for one source unit; when it
            // is not positive, the reverse factor from sourceUnit.J.convert(1, targetUnit.J)
            // divides instead, so a forward factor of 0 and a reverse factor of 1000 turn 2500.0
            // into 2.5.
            val convert = targetUnit.J.convert(1, sourceUnit.J)
            return if (convert > 0) d * convert else d / sourceUnit.J.convert(
                1,
                targetUnit.J
            )
        }

        @JvmStatic
        fun convertLong(l: Long, sourceUnit: c_2, targetUnit: c_2): Long {
            return targetUnit.J.convert(l, sourceUnit.J)
        }

        @JvmStatic
        fun rectToJson(rect: Rect): JSONObject {
            return try {
                JSONObject().apply {
                    put("bottom", rect.bottom)
                    put("height", rect.height())
                    put("left", rect.left)
                    put("right", rect.right)
                    put("top", rect.top)
                    put("width", rect.width())
                    // x and y repeat left and top; a JSONException gives an empty object rather
                    // than a partial one.
                    put("x", rect.left)
                    put("y", rect.top)
                }
            } catch (e: JSONException) {
                Logger2.error("i1", "createRectJSON :: $e")
                JSONObject()
            }
        }

        @JvmStatic
        fun pxToDp(i: Int): Int {
            // Integer division truncates and uses the system density, not a given context's: 300
            // px at 480 dpi gives 100, and 2 px gives 0.
            return i * 160 / Resources.getSystem().displayMetrics.densityDpi
        }

        @JvmStatic
        fun equalsIgnoreCase(first: CharSequence, second: CharSequence): Boolean {
            if (first === second) return true

            val firstLength = first.length

            val secondLength = second.length
            if (firstLength != secondLength) return false

            var i = 0
            while (i < firstLength) {
                val firstChar = first[i]
                val secondChar = second[i]
                if (firstChar != secondChar) {
                    // ASCII letters of either case map to 0..25; everything else wraps outside that range.
                    val lowerCasedOfFirst = ((firstChar.code or 0x20) - 'a'.code).toChar()
                    // 'A' and 'a' both give 0 and match; '@' and '`' both become 0x60 under the
                    // OR, but subtracting 'a' wraps to 0xFFFF, which is not below 26, so they
                    // differ.
                    if (lowerCasedOfFirst >= '\u001a' || lowerCasedOfFirst != ((secondChar.code or 0x20) - 'a'.code).toChar()) {
                        return false
                    }
                }
                i++
            }
            return true
        }

        @JvmStatic
        fun y_2.toBooleanOrNull(): Boolean? {
            val content = b()
            // Read only so that jm.z_2 is initialized.
            jm.z_2.a
            // Any text other than true or false, in any letter case, yields null rather than an
            // error.
            return if (content.equals("true", ignoreCase = true)) true else if (content.equals("false", ignoreCase = true)) false else null
        }

        @JvmStatic
        fun h_2.asJsonPrimitive(): y_2 =
            this as? y_2 ?: throw IllegalArgumentException("Element ${this::class} is not a JsonPrimitive")

        @JvmStatic
        val y_2.int: Int
            get() = b().toInt()

        @JvmStatic
        fun viewBoundsToJson(view: View): JSONObject {
            val rect = Rect()
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Each edge is scaled on its own, so the dp width can differ from pxToDp(view.width):
            // x 1 and width 2 at 480 dpi give left 0 and right 1, a width of 1.
            rect.right = pxToDp(location[0] + view.width)
            rect.left = pxToDp(location[0])
            rect.top = pxToDp(location[1])
            rect.bottom = pxToDp(location[1] + view.height)
            return rectToJson(rect)
        }

        @JvmStatic
        fun getVisiblePercent(view: View): Int {
            // Returns -1 when the view is not shown or no part of it is visible on screen;
            // otherwise a 100x50 visible region of a 100x100 view gives 50.
            if (view.isShown) {
                val rect = Rect()
                if (view.getGlobalVisibleRect(rect)) {
                    val visibleViewArea = rect.width() * rect.height()
                    val totalViewArea = view.width * view.height
                    val percent = (visibleViewArea * 100.0 / totalViewArea).toInt()
                    Logger2.debug("i1", "getVisiblePercent :: $percent")
                    return percent
                }
            }
            return -1
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            val iterator = collection.iterator()
            // A collection whose iterator is already empty despite a positive size also gets the
            // shared empty array.
            if (!iterator.hasNext()) {
                return EMPTY_ARRAY
            }
            var array = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                array[i++] = iterator.next()
                if (i >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    } else {
                        // The collection yielded more than it reported: grow by half, capped near Int.MAX_VALUE.
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        array = array.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    return array.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun toTypedObjectArray(collection: Collection<*>, target: Array<Any?>): Array<Any?> {
            Objects.requireNonNull(target)
            val size = collection.size
            if (size == 0) {
                // An empty collection nulls target[0] when the target has room and returns the
                // target itself.
                if (target.size > 0) {
                    target[0] = null
                }
                return target
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (target.size > 0) {
                    target[0] = null
                }
                return target
            }
            // A target big enough is filled in place; otherwise reflection makes a new array of
            // the target's component type at the reported size.
            @Suppress("UNCHECKED_CAST")
            var array = if (size <= target.size) target else java.lang.reflect.Array.newInstance(
                target.javaClass.componentType,
                size
            ) as Array<Any?>
            var i = 0
            while (true) {
                array[i++] = iterator.next()
                if (i >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    } else {
                        // The collection yielded more than it reported: grow by half, capped near Int.MAX_VALUE.
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        array = array.copyOf(newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // When the target was filled in place, the slot after the last element is set
                    // to null and the target is returned; a new array is trimmed instead.
                    if (array === target) {
                        target[i] = null
                        return target
                    } else {
                        return array.copyOf(i)
                    }
                }
            }
        }

        @JvmStatic
        fun String.toLowerAscii(): String {
            // The string is returned unchanged unless it holds an A-Z letter; then only A-Z flip
            // through bit 0x20, so "AbÇ" gives "abÇ" with Ç untouched.
            for (i in indices) if (this[i] in 'A'..'Z') return String(CharArray(length) { j -> this[j].let { c -> if (c in 'A'..'Z') (c.code xor 0x20).toChar() else c } })
            return this
        }

        @JvmStatic
        fun String.toUpperAscii(): String {
            for (i in indices) if (this[i] in 'a'..'z') return String(CharArray(length) { j -> this[j].let { c -> if (c in 'a'..'z') (c.code xor 0x20).toChar() else c } })
            return this
        }

        /**
         * A b1_2 whose a is null is returned itself, not null; every other value passes through.
         */
        @JvmStatic
        fun unwrapValue(value: Any?): Any? = when (value) {
            is b1_2 -> value.a ?: value
            else -> value
        }

        @JvmStatic
        fun updateDebugLogging(context: Context) {
            val lock = k80.b
            // The cast fails unless d() returns a non-null Boolean.
            val devSettingsEnabled =
                yr.a.d() as Boolean

            val adb = devSettingsEnabled &&
                    try {
                        Settings.Global.getInt(
                            context.getContentResolver(),
                            "development_settings_enabled",
                            0
                        ) != 0
                    } catch (e: Exception) {
                        pa.g1_2.j("Fail to determine debug setting.", e)
                        false
                    }

            if (!adb) {
                return
            }
            // Only the read of k80.c is under k80.b; the update is scheduled only when it reads
            // false.
            val enabled = synchronized(lock) { k80.c }
            if (!enabled) {
                val afterJob = pa.u0_2(context).b()
                pa.g1_2.h("Updating ad debug logging enablement.")
                g8.w_2.f(afterJob, "AdDebugLogUpdater.updateEnablement")
            }
        }

        @JvmStatic
        fun safeEquals(o: Any?, o1: Any?): Boolean {
            return if (o !== o1) {
                o != null && o.equals(o1)
            } else {
                true
            }
        }
    }

    override fun zza_3(): Any? {
        // Read only so that r2_2 is initialized.
        r2_2.b
        return fb_2.K.zza_4().Q()
    }
}
