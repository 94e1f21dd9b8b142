package M;

import java.util.ArrayList;
import java.util.List;

/** A surface combination: the surface configs streamed together, in the order added. */
public final class J0_2 {
    public final List<s_2> configs = new ArrayList<>();

    public void a(s_2 config) {
        configs.add(config);
    }
}
