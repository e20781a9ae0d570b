package com.dranelix.android.base.ui.accountdetails.model

import com.obrario.wcs.user.model.User
import java.util.Calendar

/** The personal details section as the user has entered it so far. */
data class AccountUserDetails(
    val firstName: String?,
    val lastName: String?,
    val birthDay: String?,
    val birthMonth: String?,
    val birthYear: String?,
    val personTitle: String?,
)

/**
 * Holds the personal details while they are edited. The date of birth is kept as the day, month
 * (1-12) and year typed in separate fields.
 */
class AccountUserDetailsHelper {
    private var firstName: String? = null
    private var lastName: String? = null
    private var birthDay: String? = null
    private var birthMonth: String? = null
    private var birthYear: String? = null
    private var personTitle: String? = null

    /** Takes the values the shop holds for the user; a user with no date of birth leaves its fields empty. */
    fun update(user: User) {
        firstName = user.firstName
        lastName = user.lastName
        personTitle = user.title
        val dateOfBirth = user.dateOfBirth?.let { date -> Calendar.getInstance().apply { time = date } }
        birthDay = dateOfBirth?.get(Calendar.DAY_OF_MONTH)?.toString().orEmpty()
        birthMonth = dateOfBirth?.let { (it.get(Calendar.MONTH) + 1).toString() }.orEmpty()
        birthYear = dateOfBirth?.get(Calendar.YEAR)?.toString().orEmpty()
    }

    fun setFirstName(text: String?) {
        firstName = text
    }

    fun setLastName(text: String?) {
        lastName = text
    }

    fun setBirthDay(text: String?) {
        birthDay = text
    }

    fun setBirthMonth(text: String?) {
        birthMonth = text
    }

    fun setBirthYear(text: String?) {
        birthYear = text
    }

    fun setPersonTitle(text: String?) {
        personTitle = text
    }

    fun toAccountUserDetails() = AccountUserDetails(firstName, lastName, birthDay, birthMonth, birthYear, personTitle)
}
