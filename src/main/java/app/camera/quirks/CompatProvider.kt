/*
 * Supplies one of several fixed or computed values, chosen by the integer kind given at
 * construction, through invoke, so an instance can be passed wherever a no-argument factory
 * returning Any is expected. Each invoke recomputes its value, so kind 2 gives a new random number
 * per call and the list kinds build a fresh list every time. Kind 4 reads a system property by
 * reflection and turns its comma-separated longs into the set of set bit positions. Kinds 5 and 6
 * build lists of surface combinations. The remaining kinds return constants, a brand check or new
 * instances of imported types.
 */
package app.camera.quirks

import A1.k_2
import android.os.Build
import core.ConfigSize
import core.ConfigType
import core.StreamUseCase
import core.SurfaceCombination
import core.SurfaceCombinations
import core.SurfaceConfig
import i0.b_2
import java.util.BitSet
import kotlin.random.Random
import u3.v_2
import w.c0_2

class CompatProvider(private val kind: Int) : () -> Any {

    /**
     * Any k_2 argument is ignored, so instances made this way always take the kind 4 branch.
     */
    constructor(d: k_2) : this(4)

    /**
     * Kinds with no branch of their own, including negative values and anything above 11, fall to
     * the last branch, v_2(4).
     */
    override fun invoke(): Any = when (kind) {
        0 -> b_2()
        1 -> 33_554_432
        // nextInt(n) returns 0 to n minus one, and 65_534 shl 15 is 2_147_418_112, so the result
        // runs from 65_536 up to exactly Int.MAX_VALUE without overflowing.
        2 -> Random.nextInt(65_534 shl 15) + 65_536
        // The comparison is case-sensitive, so a brand of "Google" gives false.
        3 -> Build.BRAND.equals("google")
        4 -> {
            val rawAliasBitset = kotlin.run {
                var rawAliasBitset = ""
                // Any reflection failure, such as the class or method being absent, leaves the
                // string empty, which yields an empty set below.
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
                // An empty property splits into one empty part whose parse fails at once, so the
                // array is empty; parts are not trimmed, so a part such as " 5" also ends parsing.
                for (part in rawAliasBitset.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray()

            // Bit n of the long at index k becomes bit 64k+n, so input "5" sets bits 0 and 2 and
            // gives {0, 2}.
            val bitSet = BitSet.valueOf(alias)
            val len = bitSet.size()
            // valueOf drops trailing zero words, so size() is 0 whenever no nonzero long remains;
            // input "0" also lands here.
            if (len == 0) {
                emptySet<Int>()
            } else {
                buildSet(len) {
                    var i: Int = 0
                    // The first pass tests bit 0 directly because i starts there, and later passes
                    // jump to the next set bit. nextSetBit returns -1 once no higher bit is set,
                    // which ends the loop.
                    while (i >= 0) {
                        if (bitSet.get(i)) add(i)
                        // Stops before i + 1 would overflow to a negative index.
                        if (i == Int.MAX_VALUE) break
                        i = bitSet.nextSetBit(i + 1)
                    }
                }
            }
        }
        5 -> kotlin.run {
            // Two single-surface 16:9 preview combinations come first, followed by whatever
            // forSizes returns for each size pair.
            val mutableList = ArrayList<SurfaceCombination>()

            val preview1080p = SurfaceCombination()
            preview1080p.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(preview1080p)

            val preview720p = SurfaceCombination()
            preview720p.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S720P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(preview720p)

            // Each call appends every combination that forSizes returns for the pair, in call order.
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S1080P_16_9, ConfigSize.MAXIMUM_16_9))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S1080P_16_9, ConfigSize.UHD))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S1080P_16_9, ConfigSize.S1440P_16_9))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S1080P_16_9, ConfigSize.S1080P_16_9))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S720P_16_9, ConfigSize.MAXIMUM_16_9))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S720P_16_9, ConfigSize.UHD))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S720P_16_9, ConfigSize.S1080P_16_9))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.X_VGA, ConfigSize.MAXIMUM_4_3))
            mutableList.addAll(SurfaceCombinations.forSizes(ConfigSize.S1080P_4_3, ConfigSize.MAXIMUM_4_3))

            return@run mutableList
        }
        6 -> kotlin.run {
            // Every combination here starts with a PRIV 1080p 16:9 default-use surface and adds
            // one or two more surfaces to it.
            val mutableList = ArrayList<SurfaceCombination>()

            // This object gets two identical entries, one per call to addSurfaceConfig.
            val dualPreview = SurfaceCombination()
            dualPreview.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            dualPreview.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(dualPreview)

            val previewWith1440p = SurfaceCombination()
            previewWith1440p.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            previewWith1440p.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1440P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(previewWith1440p)

            val previewWithUhd = SurfaceCombination()
            previewWithUhd.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            previewWithUhd.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.UHD,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(previewWithUhd)

            val previewWithYuv = SurfaceCombination()
            previewWithYuv.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            previewWithYuv.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.YUV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            // This third surface repeats the first PRIV configuration, which makes this the only
            // three-surface combination in the kind 6 list.
            previewWithYuv.addSurfaceConfig(
                SurfaceConfig.create(
                    ConfigType.PRIV,
                    ConfigSize.S1080P_16_9,
                    StreamUseCase.DEFAULT
                )
            )
            mutableList.add(previewWithYuv)

            return@run mutableList
        }
        // Kinds 7, 8, 10 and 11 pass 0 to 3 to v_2 in that order, and kind 9 between them builds a
        // c0_2.
        7 -> v_2(0)
        8 -> v_2(1)
        9 -> c0_2()
        10 -> v_2(2)
        11 -> v_2(3)
        else -> v_2(4)
    }
}
