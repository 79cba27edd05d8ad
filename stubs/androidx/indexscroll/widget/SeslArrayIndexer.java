package androidx.indexscroll.widget;

import java.util.List;

/**
 * Stand-in for the device maker's index-bar indexer (not served): the letters the bar shows, in
 * order, and their language.
 */
public class SeslArrayIndexer {
    public final List<String> sections;
    public final String language;

    public SeslArrayIndexer(List<String> sections, String language) {
        this.sections = sections;
        this.language = language;
    }

    public List<String> getSections() {
        return sections;
    }
}
