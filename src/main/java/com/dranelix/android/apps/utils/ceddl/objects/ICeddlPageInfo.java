/*
 * Read-only contract for a page's name, type, primary category and two subcategories.
 */
package com.dranelix.android.apps.utils.ceddl.objects;

public interface ICeddlPageInfo {

    String getPageName();

    String getPageType();

    String getPrimaryCategory();

    String getSubCategory1();

    String getSubCategory2();
}
