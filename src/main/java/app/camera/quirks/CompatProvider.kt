package app.camera.quirks

import A1.k_2
import M.J0_2
import M.K0_2
import M.M0_2
import M.O0_2
import M.s_2
import V3.d_2
import android.os.Build
import i0.b_2
import java.util.BitSet
import r.A_2
import u3.v_2
import w.c0_2

/**
 * Each kind yields one fixed kind of value. Kinds outside 0 to 11, including negative ones, fall
 * to v_2(4).
 */
class CompatProvider(private val kind: Int) : () -> Any {

    /**
     * The k_2 argument is never read, so this constructor always selects kind 4.
     */
    constructor(d: k_2) : this(4)

    override fun invoke(): Any = when (kind) {
        0 -> b_2()
        1 -> 33_554_432
        // 65_534 shl 15 is 2,147,418,112, so the result lies in 65,536 to 2,147,483,647, which is
        // Int.MAX_VALUE. A larger bound would overflow.
        2 -> d_2.W.a().nextInt(65_534 shl 15) + 65_536
        // The comparison is case-sensitive, so a brand of "Google" gives false.
        3 -> Build.BRAND.equals("google")
        4 -> {
            val rawAliasBitset = kotlin.run {
                var rawAliasBitset = ""
                // Any reflection failure leaves the text empty. Empty text parses to no entries
                // and gives an empty set.
                try {
                    val systemPropertiesClz = Class.forName("android.os.SystemProperties")
                    val getMethod = systemPropertiesClz.getMethod("get", String::class.java, String::class.java)
                    rawAliasBitset = getMethod.invoke(systemPropertiesClz, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
                } catch (ignore: Exception) {
                }
                rawAliasBitset
            }
            // Entries are parsed up to the first one that is not a number.
            val alias = buildList<Long> {
                for (part in rawAliasBitset.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray()

            // Bit n is bit n % 64 of long n / 64. For example, "5" gives {0, 2} and "1,1" gives
            // {0, 64}.
            val bitSet = BitSet.valueOf(alias)
            val len = bitSet.size()
            if (len == 0) {
                emptySet<Int>()
            } else {
                buildSet(len) {
                    var i: Int = 0
                    // nextSetBit returns -1 after the last set bit, which ends the loop.
                    while (i >= 0) {
                        if (bitSet.get(i)) add(i)
                        // Stops here because i + 1 would overflow to a negative index.
                        if (i == Int.MAX_VALUE) break
                        i = bitSet.nextSetBit(i + 1)
                    }
                }
            }
        }
        5 -> kotlin.run {
            val mutableList = ArrayList<J0_2>()

            val preview1080p = J0_2()
            preview1080p.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            mutableList.add(preview1080p)

            val preview720p = J0_2()
            preview720p.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S720P_16_9,
                    O0_2.e
                )
            )
            mutableList.add(preview720p)

            // Each call appends every J0_2 that A_2.a returns for the pair, in call order.
            mutableList.addAll(A_2.a(K0_2.S1080P_16_9, K0_2.MAXIMUM_16_9))
            mutableList.addAll(A_2.a(K0_2.S1080P_16_9, K0_2.UHD))
            mutableList.addAll(A_2.a(K0_2.S1080P_16_9, K0_2.S1440P_16_9))
            mutableList.addAll(A_2.a(K0_2.S1080P_16_9, K0_2.S1080P_16_9))
            mutableList.addAll(A_2.a(K0_2.S720P_16_9, K0_2.MAXIMUM_16_9))
            mutableList.addAll(A_2.a(K0_2.S720P_16_9, K0_2.UHD))
            mutableList.addAll(A_2.a(K0_2.S720P_16_9, K0_2.S1080P_16_9))
            mutableList.addAll(A_2.a(K0_2.X_VGA, K0_2.MAXIMUM_4_3))
            mutableList.addAll(A_2.a(K0_2.S1080P_4_3, K0_2.MAXIMUM_4_3))

            return@run mutableList
        }
        6 -> kotlin.run {
            val mutableList = ArrayList<J0_2>()

            // This object gets two identical entries, one per call to a.
            val dualPreview = J0_2()
            dualPreview.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            dualPreview.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            mutableList.add(dualPreview)

            val previewWith1440p = J0_2()
            previewWith1440p.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            previewWith1440p.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1440P_16_9,
                    O0_2.e
                )
            )
            mutableList.add(previewWith1440p)

            val previewWithUhd = J0_2()
            previewWithUhd.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            previewWithUhd.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.UHD,
                    O0_2.e
                )
            )
            mutableList.add(previewWithUhd)

            val previewWithYuv = J0_2()
            previewWithYuv.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            previewWithYuv.a(
                s_2.e(
                    M0_2.YUV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            previewWithYuv.a(
                s_2.e(
                    M0_2.PRIV,
                    K0_2.S1080P_16_9,
                    O0_2.e
                )
            )
            mutableList.add(previewWithYuv)

            return@run mutableList
        }
        7 -> v_2(0)
        8 -> v_2(1)
        9 -> c0_2()
        10 -> v_2(2)
        11 -> v_2(3)
        else -> v_2(4)
    }
}
