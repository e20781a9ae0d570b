package com.dranelix.android.base.ui.view.pinned;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sections of an ordered list of strings by their first character: each run of strings that start
 * alike is one section, in list order (a list sorted by name gives A, B, C, ...). With upperCase,
 * "a" and "A" start the same section, named "A".
 */
public class StringArrayAlphabetIndexer implements SectionIndexer {

    /** One section: its name (the shared first character) and the position of its first string. */
    public static class AlphaBetSection {
        private final String name;
        private final int startPosition;

        AlphaBetSection(String name, int startPosition) {
            this.name = name;
            this.startPosition = startPosition;
        }

        public String getName() {
            return name;
        }

        public int getStartPosition() {
            return startPosition;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final AlphaBetSection[] sections;
    private final int[] sectionOfPosition;

    public StringArrayAlphabetIndexer(String[] strings, boolean upperCase) {
        List<AlphaBetSection> sectionList = new ArrayList<>();
        sectionOfPosition = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            String key = strings[i] == null || strings[i].isEmpty() ? " " : strings[i].substring(0, 1);
            if (upperCase) {
                key = key.toUpperCase(Locale.ROOT);
            }
            if (sectionList.isEmpty() || !sectionList.get(sectionList.size() - 1).getName().equals(key)) {
                sectionList.add(new AlphaBetSection(key, i));
            }
            sectionOfPosition[i] = sectionList.size() - 1;
        }
        sections = sectionList.toArray(new AlphaBetSection[0]);
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /** The first position of the section, or -1 for a section that does not exist. */
    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndex >= 0 && sectionIndex < sections.length ? sections[sectionIndex].getStartPosition() : -1;
    }

    /** The section of the position; positions past either end belong to the first or last section. */
    @Override
    public int getSectionForPosition(int position) {
        if (sectionOfPosition.length == 0) {
            return -1;
        }
        return sectionOfPosition[Math.max(0, Math.min(position, sectionOfPosition.length - 1))];
    }
}
