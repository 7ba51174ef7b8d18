/*
 * Injects a sign-up fragment's dependencies: an ApiService and a Prefs instance. Providers are
 * stored at construction, and every injectMembers call asks each one for an instance, so whether
 * the same object is reused depends on the providers.
 */
package nz.co.calribex.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;
import nz.co.calribex.util.Prefs;

public final class SignUpCreateUserFragment_MembersInjector implements MembersInjector<SignUpCreateUserFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Prefs> prefsProvider;

    public SignUpCreateUserFragment_MembersInjector(Provider<ApiService> provider, Provider<Prefs> provider2) {
        this.apiServiceProvider = provider;
        this.prefsProvider = provider2;
    }

    public static MembersInjector<SignUpCreateUserFragment> create(Provider<ApiService> provider, Provider<Prefs> provider2) {
        return new SignUpCreateUserFragment_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(SignUpCreateUserFragment signUpCreateUserFragment) {
        // The API service goes through the address base fragment's injector, which sets that
        // field, while prefs is set by this class.
        SignUpAddressBaseFragment_MembersInjector.injectApiService(signUpCreateUserFragment, this.apiServiceProvider.get());
        injectPrefs(signUpCreateUserFragment, this.prefsProvider.get());
    }

    /**
     * Static so Dagger-generated code can set the field directly without building an injector.
     */
    public static void injectPrefs(SignUpCreateUserFragment signUpCreateUserFragment, Prefs prefs) {
        signUpCreateUserFragment.prefs = prefs;
    }
}
