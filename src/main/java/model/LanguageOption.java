package model;

/**
 * One entry of the language list. It is stored as Gson JSON under "KEY_SP_CURRENT_LANGUAGE", so
 * the field names are part of what is saved.
 */
public final class LanguageOption {
    public String name;
    public String code;
    /**
     * The constructor never sets this, so it is false until set. Gson saves it with the rest.
     */
    public boolean selected;

    public LanguageOption(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
