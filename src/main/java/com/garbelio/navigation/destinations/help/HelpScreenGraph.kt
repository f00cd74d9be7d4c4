/*
 * Adds four help destinations to a navigation graph: the section list, the questions in a section,
 * an answer page and account closure. The section and questions screens receive the connection
 * settings use case. The answer screen receives the biometrics authenticator and the consent use
 * case. The account closure screen takes no dependencies.
 */
package com.garbelio.navigation.destinations.help

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.consent.usecase.IRequestUserConsentUseCase
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.help.ui.HelpAccountClosureRoute
import com.garbelio.help.ui.HelpAnswerRoute
import com.garbelio.help.ui.HelpQuestionsRoute
import com.garbelio.help.ui.HelpSectionRoute

fun NavGraphBuilder.helpScreenGraph(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    biometrics: IBiometricsAuthenticator,
    requestUserConsentUseCase: IRequestUserConsentUseCase,
) {
    composable(
        route = "help_section_route",
    ) {
        HelpSectionRoute(
            connectionSettingsUseCase = connectionSettingsUseCase
        )
    }

    // help_section_id is an optional query argument, so "help_questions" alone matches and the id
    // becomes an empty string.
    composable(
        route = "help_questions?help_section_id={help_section_id}",
        arguments = listOf(
            navArgument("help_section_id") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        HelpQuestionsRoute(
            connectionSettingsUseCase = connectionSettingsUseCase
        )
    }

    // The pattern carries both a question id and a title as query parameters. Only
    // help_question_id is declared, and it defaults to an empty string when it is omitted.
    composable(
        route = "help_answers?help_question_id={help_question_id}&help_question_title={help_question_title}",
        arguments = listOf(
            navArgument("help_question_id") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        HelpAnswerRoute(
            biometrics = biometrics,
            requestUserConsentUseCase = requestUserConsentUseCase,
        )
    }

    // This destination declares no arguments and passes nothing to HelpAccountClosureRoute.
    composable(
        route = "help_account_closer_route",
    ) {
        HelpAccountClosureRoute()
    }
}
