package A7;

import J7.t_2;

public abstract class j_2 extends c_2 implements J7.h_2 {

    /**
     * The arity is set once in the constructor and reported by getArity().
     */
    public final int d;
    public j_2(int arity, y7.e_2 completion) {
        super(completion);
        this.d = arity;
    }

    @Override
    public final int getArity() {
        return this.d;
    }

    @Override
    public final String toString() {
        // Uses the superclass text when a is set, and otherwise uses t_2.a for this.
        if (this.a != null) {
            return super.toString();
        }
        String text = t_2.a(this);
        return text;
    }
}
