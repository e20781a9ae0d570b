package com.dranelix.android.apps.ui.viewmodel.termsandconditions

/**
 * Carries no data; getSchema() in UserConsentViewModel posts a new instance each call.
 */
class GetSchemaRequest : GdprRequest()
