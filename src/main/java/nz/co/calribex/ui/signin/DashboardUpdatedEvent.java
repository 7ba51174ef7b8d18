/*
 * Empty marker event; SignInSplashScreenFragment subscribes to it to navigate home.
 */
package nz.co.calribex.ui.signin;

public class DashboardUpdatedEvent {
}
