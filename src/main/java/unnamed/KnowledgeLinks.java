package unnamed;

/**
 * The link of a knowledge card: what the knowledge reader (WebViewActivity) is given to read for the card of
 * this title. The cards carry no text of their own but the title, so the reader reads the title.
 */
public final class KnowledgeLinks {
    private KnowledgeLinks() {
    }

    public static String linkFor(String title) {
        return title;
    }
}
