package M;

/** One surface config: format type, size class and stream use case. */
public record s_2(M0_2 type, K0_2 size, O0_2 useCase) {
    public static s_2 e(M0_2 type, K0_2 size, O0_2 useCase) {
        return new s_2(type, size, useCase);
    }
}
