package A7;

public abstract class g_2 {

    public static f_2 b;
    /**
     * a always holds three null methods. b is a separate field and starts null.
     */
    public static final f_2 a = new f_2(null, null, null);
}
