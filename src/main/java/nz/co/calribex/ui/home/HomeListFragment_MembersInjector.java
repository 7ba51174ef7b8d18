/*
 * Fills a HomeListFragment's injected fields through Dagger's MembersInjector contract. The nine
 * providers are captured once, either by the constructor or by the static create factory, and
 * injectMembers later pulls a value from each and assigns it to the fragment. The message service,
 * widgets service and bus are written through MessageListFragment_MembersInjector's static
 * helpers. The remaining six fields are written through this class's own static inject methods,
 * which other code can also call to set a single field.
 */
package nz.co.calribex.ui.home;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.experiment.FeatureConfig;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.StickyMessageHelper;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.util.Prefs;

public final class HomeListFragment_MembersInjector implements MembersInjector<HomeListFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<StickyMessageHelper> stickyMessageHelperProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<UrlService> urlServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created or checked here;
   * a null provider is first noticed when injectMembers calls get on it.
   */
  public HomeListFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<StickyMessageHelper> stickyMessageHelperProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Prefs> prefsProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.stickyMessageHelperProvider = stickyMessageHelperProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.urlServiceProvider = urlServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as MembersInjector so callers
   * depend only on that interface.
   */
  public static MembersInjector<HomeListFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<StickyMessageHelper> stickyMessageHelperProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Prefs> prefsProvider) {
    return new HomeListFragment_MembersInjector(
        messageServiceProvider,
        widgetsServiceProvider,
        busProvider,
        stickyMessageHelperProvider,
        newPostSessionProvider,
        featureConfigProvider,
        urlServiceProvider,
        androidInjectorProvider,
        prefsProvider);
  }

  /**
   * Calls get on every provider again on each invocation, so whether two fragments share an object
   * depends on how each provider is scoped. Fields are assigned in the order shown; if a provider
   * throws, the fields already set keep their values and the later ones are left untouched.
   */
  @Override
  public void injectMembers(HomeListFragment instance) {
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectStickyMessageHelper(instance, stickyMessageHelperProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
    injectUrlService(instance, urlServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each static inject method writes one field directly with no check, so a null argument leaves
   * that field null; the fields only need package access, which this shared package gives.
   */
  public static void injectStickyMessageHelper(
      HomeListFragment instance, StickyMessageHelper stickyMessageHelper) {
    instance.stickyMessageHelper = stickyMessageHelper;
  }

  public static void injectNewPostSession(
      HomeListFragment instance, NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectFeatureConfig(HomeListFragment instance, FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }

  public static void injectUrlService(HomeListFragment instance, UrlService urlService) {
    instance.urlService = urlService;
  }

  public static void injectAndroidInjector(
      HomeListFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPrefs(HomeListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
