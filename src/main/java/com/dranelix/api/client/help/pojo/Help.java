/*
 * Builds the app's help tree from the service's answer and indexes it for links. from turns each
 * section into a topic with exactly one group. The two getAllLinkable methods flatten that tree
 * into maps keyed by id, walking it again on every call with no caching. getAllLinkableSections
 * builds on getAllLinkableCategories, so a page can be found only inside a group that has an id.
 */
package com.dranelix.api.client.help.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The help pages: a topic for each section the service sends, holding one group of its pages.
 * Links between pages name a page or a group by its id.
 */
public class Help implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<HelpMainCategory> mainCategories;

    public Help(List<HelpMainCategory> mainCategories) {
        this.mainCategories = mainCategories;
    }

    /** Sections without items are left out; a question is a page whose contents are its answer. */
    public static Help from(InternalHelp internal) {
        List<HelpMainCategory> topics = new ArrayList<>();
        if (internal != null && internal.getSections() != null) {
            for (InternalHelp.Section section : internal.getSections()) {
                // A null section, or one with a null or empty item list, is skipped, so three
                // sections of which one is empty give two topics.
                if (section == null || section.getItems() == null || section.getItems().isEmpty()) continue;
                List<HelpSection> pages = new ArrayList<>();
                for (InternalHelp.Item item : section.getItems()) {
                    if (item != null) pages.add(new HelpSection(item.getId(), item.getQuestion(), item.getAnswer()));
                }
                List<HelpCategory> groups = new ArrayList<>();
                groups.add(new HelpCategory(section.getId(), section.getTitle(), pages));
                // contents stays null, and the single group reuses the section's id and title,
                // which makes the section id a group link.
                topics.add(new HelpMainCategory(section.getTitle(), null, groups));
            }
        }
        return new Help(topics);
    }

    public List<HelpMainCategory> getMainCategories() {
        return mainCategories;
    }

    public Map<String, HelpSection> getAllLinkableSections() {
        Map<String, HelpSection> sections = new LinkedHashMap<>();
        for (HelpCategory category : getAllLinkableCategories().values()) {
            for (HelpSection section : category.getCategoryitems()) {
                // For a duplicate id, the later page is kept in the first one's position, because
                // LinkedHashMap.put replaces the value in place.
                if (section.getId() != null) sections.put(section.getId(), section);
            }
        }
        return sections;
    }

    public Map<String, HelpCategory> getAllLinkableCategories() {
        Map<String, HelpCategory> categories = new LinkedHashMap<>();
        for (HelpMainCategory topic : mainCategories) {
            if (topic.getCategories() == null) continue;
            for (HelpCategory category : topic.getCategories()) {
                if (category.getId() != null) categories.put(category.getId(), category);
            }
        }
        return categories;
    }
}
