/*
 * Format types that a SurfaceConfig can name: PRIV or YUV.
 */
package core;

/** Surface format type. */
public enum ConfigType {
    PRIV, YUV
}
