// Stands in for GroupIndexLib (com.github.Othershe:GroupIndexLib:1.0.1), which Maven Central does not serve.
package com.othershe.groupindexlib.helper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sorts data by the first letter of a field (the pinyin initial for a Chinese character) and
 * gives each item's letter as its tag; items whose field starts with no letter get "#" and go last.
 */
public abstract class SortHelper<T> {
    private static final String INITIAL_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    /** The field to sort by. */
    public abstract String sortField(T data);

    public void sortByLetter(List<T> datas) {
        Collections.sort(datas, (a, b) -> {
            String tagA = tagOf(sortField(a));
            String tagB = tagOf(sortField(b));
            if (!tagA.equals(tagB)) {
                if (tagA.equals("#")) {
                    return 1;
                }
                if (tagB.equals("#")) {
                    return -1;
                }
                return tagA.compareTo(tagB);
            }
            return collator.compare(String.valueOf(sortField(a)), String.valueOf(sortField(b)));
        });
    }

    /** The tag of each item, in the list's order. */
    public List<String> getTags(List<T> datas) {
        List<String> tags = new ArrayList<>();
        for (T data : datas) {
            tags.add(tagOf(sortField(data)));
        }
        return tags;
    }

    private String tagOf(String field) {
        if (field == null || field.trim().isEmpty()) {
            return "#";
        }
        char first = field.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        if (Character.UnicodeScript.of(first) == Character.UnicodeScript.HAN) {
            // The Chinese collator orders characters by pinyin, so the last initial's first
            // character that sorts at or before this one gives its initial.
            for (int i = INITIAL_CHARS.length() - 1; i >= 0; i--) {
                if (collator.compare(String.valueOf(first), String.valueOf(INITIAL_CHARS.charAt(i))) >= 0) {
                    return String.valueOf(INITIALS.charAt(i));
                }
            }
        }
        return "#";
    }
}
