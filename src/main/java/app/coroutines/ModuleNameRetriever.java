package app.coroutines;

public abstract class ModuleNameRetriever {

    /**
     * Starts null, unlike notOnJava9, so readers must handle null.
     */
    public static Cache cache;
    /**
     * notOnJava9 always holds three null methods. cache is a separate field and starts null.
     */
    public static final Cache notOnJava9 = new Cache(null, null, null);
}
