/*
 * Gathers shared singletons, serialization helpers and audio lookup tables in a companion, plus
 * instance methods that answer several interfaces. The helpers turn a descriptor's element names
 * into a set, a descriptor list into an array and a classifier into a class object, and report
 * missing serializers. readSamplingFrequency maps an index from cf_2 through SAMPLE_RATES. The
 * overrides build a fresh extractor pair, fetch a value from ad_2, wrap a binder as a delegate and
 * wrap JSON in s40.
 */
package ads

import android.net.Uri
import android.os.IBinder
import android.os.IInterface

import ec.al1
import ec.az
import ec.bj2
import ec.cf_2
import ec.ek2
import ec.g50
import ec.iq0
import ec.jh2
import ec.m80
import ec.nt
import ec.oh2
import ec.ot
import ec.pc0
import ec.pn1
import ec.pt
import ec.s40
import ec.wj1

import java.util.HashSet

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

import org.json.JSONObject

import rc.ad_2

class MediaHelper : p2_2, m80, oh2, iq0, az {

    companion object {

        @JvmField
        val INSTANCE = MediaHelper()

        @JvmField
        val INSTANCE_B = MediaHelper()

        @JvmField
        val INSTANCE_C = MediaHelper()

        @JvmField
        val INSTANCE_D = MediaHelper()

        @JvmField
        val INSTANCE_E = MediaHelper()

        @JvmField
        val INSTANCE_F = MediaHelper()

        /**
         * Uses the set from a() directly when e is an hm.l_2. Otherwise it copies elements 0 until
         * elementsCount into a new HashSet, so repeated elements collapse.
         */
        @JvmStatic
        fun toSet(e: SerialDescriptor): Set<*> =
            (e as? hm.l_2)?.a() ?: (0 until e.elementsCount).mapTo(HashSet<Any?>(e.elementsCount)) { e.getElementName(it) }

        /**
         * Shared zero-length result for null or empty lists, so those calls allocate nothing.
         */
        @JvmField
        val EMPTY_EXTRACTORS = arrayOf<SerialDescriptor>()

        @JvmStatic
        fun toTypedArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> =
            list?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: EMPTY_EXTRACTORS

        @JvmStatic
        fun toKClass(m: pl.m_2): pl.c_2 {
            val d = m.b()
            // Any classifier that is not a pl.c_2 fails with IllegalStateException naming the
            // value received.
            return d as? pl.c_2
                ?: throw IllegalStateException("Only KClass supported as classifier, got $d")
        }

        /**
         * Declared Nothing: it always throws, so callers can use it as an expression in any
         * branch.
         */
        @JvmStatic
        fun throwSerializerNotFound(c: pl.c_2): Nothing =
            throw SerializationException(
                "Serializer for class '${c.d()}' is not found.\n" +
                    "Mark the class as @Serializable or provide the serializer explicitly."
            )

        @JvmField
        val START_CODE = byteArrayOf(0, 0, 0, 1)

        @JvmField
        val SAMPLE_RATES = intArrayOf(
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
        )

        @JvmField
        val CHANNEL_CONFIG_MAP = intArrayOf(
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            8,
            -1,
            -1,
            -1,
            7,
            8,
            -1,
            8,
            -1
        )

        @JvmStatic
        fun readSamplingFrequency(cf: cf_2): Int {
            val index = cf.a(4)
            // 15 is not a table index, and the value comes from cf.a(24) instead; otherwise index
            // < 13 is passed to e9.a_2.p and the index picks from the 13-entry table, so 3 gives
            // 48000.
            return if (index == 15) {
                cf.a(24)
            } else {
                e9.a_2.p(index < 13)
                SAMPLE_RATES[index]
            }
        }

        @JvmField
        val LOCK = pn1()

        @JvmField
        val CHANNELS_MAP = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        @JvmField
        val SAMPLE_RATE_MAP = intArrayOf(
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
        )

        @JvmField
        val BITRATES = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )
    }

    override fun b(uri: Uri, map: Map<*, *>): Array<jh2> {
        // Read only so that pc0 is initialized.
        pc0.e0
        // uri and map are ignored; every call returns a new two-element array, ek2 first, then
        // bj2.
        return arrayOf<jh2>(ek2(), bj2())
    }

    override fun zza_3(): Any? {
        // Read only so that r2_2 is initialized.
        r2_2.b
        return ad_2.K.zza_4().zzd()
    }

    override fun zza_4(o: Any?): Any? {
        // Read only so that ot is initialized.
        ot.J
        val delegate: pt?
        if (o == null) {
            delegate = null
        } else {
            val localInterface: IInterface? = (o as IBinder)
                .queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator")
            // A binder in the same process can return its local object, which is used directly
            // when it implements pt; otherwise the binder is wrapped in a new nt.
            delegate = if (localInterface is pt) localInterface else nt(o)
        }
        return delegate
    }

    override fun zza(o: Any?) {
        val source = o as al1
        z4.f_2.o(
            source.N,
            wj1(g50::zzj)
        )
    }

    override fun a(json: JSONObject): Any? {
        return s40(json)
    }
}
