package M;

/** Surface format type. */
public enum M0_2 {
    PRIV, YUV
}
