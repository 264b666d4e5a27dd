package data;

import java.util.ArrayList;
import java.util.List;

import model.LanguageOption;

/**
 * The data source handed to the view models that read app data; it is made once the database
 * exists.
 */
public final class AppRepository {

    /**
     * The languages the app offers on the language screen, in display order; none is selected.
     */
    public final List getLanguages() {
        // A new list is built on each call. Indonesian uses "in", the code Android's Locale
        // reports for it, not "id".
        List languages = new ArrayList();
        languages.add(new LanguageOption("English", "en"));
        languages.add(new LanguageOption("Español", "es"));
        languages.add(new LanguageOption("Français", "fr"));
        languages.add(new LanguageOption("Deutsch", "de"));
        languages.add(new LanguageOption("Português", "pt"));
        languages.add(new LanguageOption("हिन्दी", "hi"));
        languages.add(new LanguageOption("Bahasa Indonesia", "in"));
        languages.add(new LanguageOption("Tiếng Việt", "vi"));
        languages.add(new LanguageOption("日本語", "ja"));
        languages.add(new LanguageOption("한국어", "ko"));
        return languages;
    }
}
