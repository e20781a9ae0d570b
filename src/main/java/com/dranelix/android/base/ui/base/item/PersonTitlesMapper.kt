package com.dranelix.android.base.ui.base.item

import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonTitle
import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import javax.inject.Inject

/**
 * Builds the title spinner from the titles the app offers, whose last entry is "other". A saved
 * title found in the list selects it; an empty title selects "other"; any other saved title
 * selects "other" and is shown in the text field.
 */
class PersonTitlesMapper @Inject constructor() {

    fun get(title: String?, personTitles: List<String>): PersonTitleInformation {
        val titles: List<PersonTitle> = personTitles.mapIndexed { index, name ->
            if (index == personTitles.lastIndex) PersonOtherSelectedTitle(name) else PersonSelectedTitle(name)
        }
        val other = titles.lastOrNull() as? PersonOtherSelectedTitle
        val listed = titles.firstOrNull { it is PersonSelectedTitle && it.title.equals(title, ignoreCase = true) }
        val selected = when {
            title == null -> null
            listed != null -> listed
            else -> other
        }
        val showEditText = title != null && listed == null
        return PersonTitleInformation(titles, selected, showEditText, if (showEditText) title else null)
    }
}
