/*
 * Gathers an analytics event's name and effect, its category, its attributes and its product into
 * one map, with keys rooted at event whatever path is given. Each part is created eagerly and is
 * skipped only if it has been set to null. The attributes field uses the package-level Attributes
 * class, so its change, video and merchandising details appear under event.attributes.
 */
package com.dranelix.objects;

import java.util.HashMap;

public class Event implements CeddlObject{

    public EventInfo eventInfo = new EventInfo();
    public EventCategory category = new EventCategory();
    public Attributes attributes = new Attributes();
    public Product product = new Product();

    @Override
    public HashMap<String, Object> formatValues(String sessionType) {

        HashMap<String, Object> variables = new HashMap<>();

        // For example, eventName "click" and category.primaryCategory "nav" give
        // "event.eventInfo.eventName" → "click" and "event.category.primaryCategory" → "nav".
        if (eventInfo != null){
            variables.putAll(eventInfo.formatValues(analyticsKey()));
        }
        if (category != null){
            variables.putAll(category.formatValues(analyticsKey()));
        }
        if (attributes != null){
            variables.putAll(attributes.formatValues(analyticsKey()));
        }
        if (product != null){
            variables.putAll(product.formatValues(analyticsKey()));
        }

        return variables;
    }

    @Override
    public String analyticsKey() {
        return "event";
    }


    public class EventInfo implements CeddlObject
    {
        public String eventName;
        public String effect;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (effect != null){
                variables.put(prefix + "effect", effect);
            }
            if (eventName != null){
                variables.put(prefix + "eventName", eventName);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "eventInfo";
        }
    }


    /**
     * Events track only the primary category and the first subcategory. Page.Category, by
     * contrast, also has a page type and four subcategory levels.
     */
    public class EventCategory implements CeddlObject
    {
        public String primaryCategory;
        public String subCategory1;

        @Override
        public HashMap<String, Object> formatValues(String sessionType) {
            HashMap<String, Object> variables = new HashMap<>();
            String prefix = sessionType + "." + analyticsKey() + ".";
            if (primaryCategory != null){
                variables.put(prefix + "primaryCategory", primaryCategory);
            }
            if (subCategory1 != null){
                variables.put(prefix + "subCategory1", subCategory1);
            }
            return variables;
        }

        @Override
        public String analyticsKey() {
            return "category";
        }
    }
}
