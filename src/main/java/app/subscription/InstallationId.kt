/*
 * Pairs an installation identifier with its auth token as a value.
 */
package app.subscription

data class InstallationId(@JvmField val fid: String?, @JvmField val authToken: String?) {
    override fun toString() = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
