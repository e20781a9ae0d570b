package com.dranelix.analytics

/**
 *Data Class to name the parameters Preferences
 */

data class Preferences(
    private val designerList: ArrayList<String>?
) {
    /**
     * The Builder class is used for creating Preferences objects.
     * To make a Preferences object build it with a Builder.
     * An Example
     *    val preferences = Preferences.Builder()
    .designerList(arrayListOf("SCHIAPARELLI", "CHLOE"))
    .build()
     */
    class Builder {
        private var designerList: ArrayList<String>? = null

        /**
         * The list is kept by reference, so later changes the caller makes to it still show up.
         */
        fun designerList(designerList: ArrayList<String>?) =
            apply { this.designerList = designerList }

        /**
         * No checks are made, and designerList may be null.
         */
        fun build() = Preferences(designerList)
    }

}
