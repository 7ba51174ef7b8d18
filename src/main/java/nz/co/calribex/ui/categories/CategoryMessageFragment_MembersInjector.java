/*
 * Injects seven dependencies into a CategoryMessageFragment. The message service, widgets service
 * and event Bus go through the static setters of MessageListFragment_MembersInjector, while the
 * URL service, Android injector, new-post session and feature config go through this class's own
 * setters. The constructor and create only store the seven providers. injectMembers then pulls one
 * value from each provider and assigns it to a field of the instance. Because those shared setters
 * accept a CategoryMessageFragment, the three fields they write are declared on the type those
 * setters take.
 */
package nz.co.calribex.ui.categories;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.experiment.FeatureConfig;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.ui.post.NewPostSession;

public final class CategoryMessageFragment_MembersInjector implements MembersInjector<CategoryMessageFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<UrlService> urlServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  /**
   * There is one provider per injected field, and each is stored unchanged until injectMembers
   * reads it.
   */
  public CategoryMessageFragment_MembersInjector(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.urlServiceProvider = urlServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.newPostSessionProvider = newPostSessionProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  public static MembersInjector<CategoryMessageFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<UrlService> urlServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewPostSession> newPostSessionProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new CategoryMessageFragment_MembersInjector(messageServiceProvider, widgetsServiceProvider, busProvider, urlServiceProvider, androidInjectorProvider, newPostSessionProvider, featureConfigProvider);
  }

  @Override
  public void injectMembers(CategoryMessageFragment instance) {
    // The first three fields are written through MessageListFragment_MembersInjector, so a change
    // to how they are set belongs in that class, not here.
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    // Fields are set in the order shown. Each provider's get runs once per injectMembers call, so
    // every injection receives whatever that provider returns at that moment.
    injectUrlService(instance, urlServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
    injectFeatureConfig(instance, featureConfigProvider.get());
  }

  /**
   * This is public and static, so a single field can be set without a provider. It makes no null
   * check, and the same holds for the setters below.
   */
  public static void injectUrlService(CategoryMessageFragment instance, UrlService urlService) {
    instance.urlService = urlService;
  }

  public static void injectAndroidInjector(CategoryMessageFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNewPostSession(CategoryMessageFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }

  public static void injectFeatureConfig(CategoryMessageFragment instance,
      FeatureConfig featureConfig) {
    instance.featureConfig = featureConfig;
  }
}
