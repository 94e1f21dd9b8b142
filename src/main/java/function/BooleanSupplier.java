package function;

/** Supplies a value on demand (a yes/no answer or any computed value). */
public interface BooleanSupplier {
    Object isEnabled();
}
