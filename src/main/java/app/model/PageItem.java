package app.model;

/**
 * One onboarding page: id is the page's image (a drawable resource), 0 for the full-screen ad
 * page; title is its headline string, 0 for none.
 */
public final class PageItem {
    /**
     * Zero marks the ad page; no drawable resource id is 0.
     */
    public final int id;
    public final int title;

    public PageItem(int id, int title) {
        this.id = id;
        this.title = title;
    }
}
