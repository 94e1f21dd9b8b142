/*
 * Size classes that a SurfaceConfig can name, from 720p up to the maximum sizes.
 */
package core;

/** Surface size class. */
public enum ConfigSize {
    S720P_16_9, S1080P_16_9, S1080P_4_3, S1440P_16_9, UHD, X_VGA, MAXIMUM_16_9, MAXIMUM_4_3
}
