/*
 * Lets an AddressVerificationDialog be injected through dagger.android. The module declares a
 * subcomponent for the dialog and binds that subcomponent's Factory into the map of injector
 * factories, keyed by the dialog's class, so a dispatching injector can find the factory when the
 * dialog asks to be injected.
 */
package nz.co.calribex.ui.more;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.ui.account.AddressVerificationDialog;

@dagger.Module(
  subcomponents =
      MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent.class
)
public abstract class MoreMenuFragment_Module_AddressVerificationDialog {
  /**
   * The class is abstract and its constructor is private, so no instance can be made; only its
   * annotations and bindings are used.
   */
  private MoreMenuFragment_Module_AddressVerificationDialog() {}

  @Binds
  @IntoMap
  @ClassKey(AddressVerificationDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent.Factory
          builder);

  /**
   * The Factory is empty because it takes its create method from AndroidInjector.Factory.
   */
  @Subcomponent
  public interface AddressVerificationDialogSubcomponent
      extends AndroidInjector<AddressVerificationDialog> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddressVerificationDialog> {}
  }
}
