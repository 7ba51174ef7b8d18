/*
 * Holds a reason and free-text comment for reporting a user.
 */
package nz.co.calribex.services.account

class ReportUserRequest(val reason: String, val comment: String)
