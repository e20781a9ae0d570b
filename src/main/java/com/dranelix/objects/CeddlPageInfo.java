/*
 * Getters through which a page supplies its name, type, category levels and extra Attributes.
 */
package com.dranelix.objects;

public interface CeddlPageInfo{

    String getPageName();
    String getPageType();
    String getPrimaryCategory();
    String getSubCategory1();
    String getSubCategory2();
    String getSubCategory3();
    String getSubCategory4();
    Attributes getExtraPageAttributes();
}
