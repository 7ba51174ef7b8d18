/*
 * Response type with no fields; nothing from the reply is stored on it.
 */
package nz.co.calribex.services.account;

public class AccountSettingsResponse {
}
