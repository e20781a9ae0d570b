/*
 * Holds the help answer as received. Any list or field may be null, and Help.from checks for that
 * before building the app's tree.
 */
package com.dranelix.api.client.help.pojo;

import java.util.List;

/** The help pages as the service sends them: sections of questions and answers. */
public class InternalHelp {
    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    /**
     * Help.from turns each section into one topic with one group, and the section's id becomes
     * that group's link key.
     */
    public static class Section {
        private String id;
        private String title;
        private List<Item> items;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * Each item becomes one HelpSection, with the question as title and the answer as contents.
     */
    public static class Item {
        private String id;
        private String question;
        private String answer;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
