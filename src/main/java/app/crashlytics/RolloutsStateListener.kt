/*
 * Receives rollout state changes and copies each assignment, in order, into a
 * CrashlyticsRolloutAssignment. It then hands the whole list to UserMetadata and logs the update.
 */
package app.crashlytics

import metadata.CrashlyticsRolloutAssignment
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateObserver

class RolloutsStateListener(
    private val userMetadata: UserMetadata
) : RolloutsStateObserver {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutsList: List<CrashlyticsRolloutAssignment> =
            rolloutsState.getRolloutAssignments()
                .map { assignment ->
                    CrashlyticsRolloutAssignment.create(
                        assignment.rolloutId,
                        assignment.parameterKey,
                        assignment.parameterValue,
                        assignment.variantId,
                        assignment.templateVersion
                    )
                }
        // Receives the full list on every change, not just the assignments that differ.
        userMetadata.updateRolloutAssignments(rolloutsList)
        CrashlyticsLogger.getInstance().log("Updated Crashlytics Rollout State")
    }
}
