package com.dranelix.android.base.ui.model.pojo

/**
 * A product's designer or category tag, shown by TagAdapter; a tap opens that designer's or
 * category's product list (by id).
 */
data class Tag(val tagType: TagType, val id: Int, val name: String, val urlKey: String) {

    enum class TagType {
        DESIGNER, CATEGORY;

        fun isDesigner() = this == DESIGNER

        fun isCategory() = this == CATEGORY
    }
}
