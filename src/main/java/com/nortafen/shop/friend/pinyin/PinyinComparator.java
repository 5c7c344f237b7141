/*
 * Sorts BookData entries by their index string, with "@" entries first and "#" entries last,
 * through one lazily created shared instance.
 */
package com.nortafen.shop.friend.pinyin;

import com.nortafen.shop.friend.book.entity.BookData;

import java.util.Comparator;

public class PinyinComparator implements Comparator<BookData> {
    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(BookData o1, BookData o2) {

        // Equal indexes return 0 before the special cases, so two "@" or two "#" entries count as
        // equal.
        if (o1.index.equals(o2.index)) {
            return 0;
        }
        // Without these checks, compareTo would put "#" before letters, so "#" vs "Z" is forced to
        // 1 and "@" vs "A" gives -1.
        if (o1.index.equals("@")
                || o2.index.equals("#")) {
            return -1;
        } else if (o1.index.equals("#")
                || o2.index.equals("@")) {
            return 1;
        } else {
            return o1.index.compareTo(o2.index);
        }
    }
}
