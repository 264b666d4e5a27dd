package A7;

/**
 * Links one d_2 to another through d(), which lets callers follow a chain of them.
 */
public interface d_2 {
    d_2 d();
}
