package nz.co.calribex.util.analytics

/**
 * For a screen whose tracked name depends on its state; takes the place of @ScreenName.
 */
interface ScreenNameProvider {
    fun provideScreenName(): String
}
