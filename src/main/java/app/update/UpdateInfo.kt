/*
 * Carries an update's version, release notes and link as three strings.
 */
package app.update

data class UpdateInfo(val appVersion: String, val whatsNew: String, val updateLink: String)
