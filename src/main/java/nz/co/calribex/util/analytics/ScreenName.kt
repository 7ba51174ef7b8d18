package nz.co.calribex.util.analytics

/**
 * The name a screen is tracked under (see ScreenNameHelper).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenName(val value: String)
