package com.dranelix.android.base.ui.base.model

/** An entry of the person-title spinner: a title of the list, or "other" (the title is typed). */
sealed class PersonTitle {
    abstract val title: String
}

data class PersonSelectedTitle(override val title: String) : PersonTitle() {
    override fun toString(): String = title
}

data class PersonOtherSelectedTitle(override val title: String) : PersonTitle() {
    override fun toString(): String = title
}
