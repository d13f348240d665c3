/*
 * Wires up the object graph for the address element screen. A static builder collects a Context
 * and the activity args, then builds a component whose constructor assigns every provider field
 * once in initialize. The component's createViewModel hands out the shared address element value
 * plus providers of two nested builders, for input-address and autocomplete components. Those
 * nested components, and a form-controller builder, keep a reference to the parent and read its
 * fields and providers when their factory methods run. That way they share its args, analytics
 * reporter, repository, places proxy and coroutine context.
 */
package addresselement.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract$Args;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.addresselement.analytics.DefaultAddressLauncherEventReporter;
import com.stripe.android.ui.core.FormController;
import com.stripe.android.ui.core.elements.autocomplete.PlacesClientProxy;
import com.stripe.android.uicore.address.AddressRepository;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class AddressElementComponent2 {
  /**
   * Returns a fresh builder on each call; setContext and setArgs supply the two inputs, which
   * build passes to ky.i_2.a before constructing the component.
   */
  public static AddressElementComponent.AddressElementComponentBuilder builder() {
    return new AddressElementComponentImpl.AddressElementBuilderImpl();
  }

  private static final class AddressElementComponentImpl implements AddressElementComponent {
    /**
     * Read directly by FormControllerComponentImpl when it creates its form interactor, while
     * contextProvider wraps the same value for the factories.
     */
    private final Context context;

    /**
     * Self-reference captured by the anonymous providers in initialize, so that their get() can
     * hand this component to the nested builders.
     */
    private final AddressElementComponentImpl component = this;

    private qy.a_2<AutocompleteComponent.AutocompleteComponentBuilder> autocompleteBuilderProvider;

    private qy.a_2<PlacesClientProxy> placesClientProxyProvider;

    private qy.a_2<InputAddressComponent.InputAddressComponentBuilder> inputAddressBuilderProvider;

    private qy.a_2<Context> contextProvider;

    private qy.a_2<String> keyProvider;

    private qy.a_2<vw.c_2.a_2> formControllerBuilderProvider;

    private qy.a_2<Resources> resourcesProvider;

    private qy.a_2<com.stripe.android.core.networking.b_2> analyticsRequestProvider;

    private qy.a_2<CoroutineContext> coroutineContextProvider;

    private qy.a_2<et.c_2> configProvider;

    private qy.a_2<Boolean> isEnabledProvider;

    private qy.a_2<DefaultAnalyticsRequestExecutor> analyticsExecutorProvider;

    private qy.a_2<DefaultAddressLauncherEventReporter> eventReporterProvider;

    private qy.a_2<mv.a_2> addressRepositoryProvider;

    /**
     * Kept as a plain field as well as wrapped in argsProvider, because the nested input-address
     * and autocomplete components read parent.args directly.
     */
    private final AddressElementActivityContract$Args args;

    private qy.a_2<AddressElementActivityContract$Args> argsProvider;

    private qy.a_2<com.stripe.android.paymentsheet.addresselement.a_2> addressElementProvider;

    /**
     * Reached only from AddressElementBuilderImpl.build, which supplies fresh module instances;
     * all provider wiring is left to initialize.
     */
    private AddressElementComponentImpl(gt.d_2 applicationModuleArg,
        gt.a_2 networkingModuleArg,
        AddressElementModule addressElementModuleArg, Context contextParam,
        AddressElementActivityContract$Args argsParam) {

      this.args = argsParam;
      this.context=contextParam;
      initialize(applicationModuleArg, networkingModuleArg, addressElementModuleArg, contextParam, argsParam);

    }

    /**
     * Order matters: each factory is given provider fields assigned on earlier lines, so moving a
     * line above one of its inputs would pass a null field. For example, configProvider needs
     * isEnabledProvider, analyticsExecutorProvider needs configProvider and
     * coroutineContextProvider, and eventReporterProvider needs the executor,
     * analyticsRequestProvider and coroutineContextProvider.
     */
    private void initialize(final gt.d_2 applicationModuleArg,
        final gt.a_2 networkingModuleArg,
        final AddressElementModule addressElementModuleArg, final Context contextParam,
        final AddressElementActivityContract$Args argsParam) {

      this.addressElementProvider = ky.d_2.b(lv.b_2.a());
      // Each get() returns a new builder bound to this component; nothing is read when the
      // provider is created, so it can sit before the fields the builder later uses.
      this.inputAddressBuilderProvider = new qy.a_2<InputAddressComponent.InputAddressComponentBuilder>() {
        @Override
        public InputAddressComponent.InputAddressComponentBuilder get() {
          return new InputAddressBuilderImpl(component);
        }
      };
      this.autocompleteBuilderProvider = new qy.a_2<AutocompleteComponent.AutocompleteComponentBuilder>() {
        @Override
        public AutocompleteComponent.AutocompleteComponentBuilder get() {
          return new AutocompleteBuilderImpl(component);
        }
      };
      this.isEnabledProvider = ky.d_2.b(com.stripe.android.paymentsheet.injection.c_2.a());
      this.configProvider = ky.d_2.b(gt.c_2.a(networkingModuleArg,isEnabledProvider));
      this.coroutineContextProvider = ky.d_2.b(gt.f_2.a(applicationModuleArg));
      this.analyticsExecutorProvider = lt.e_2.a(configProvider,coroutineContextProvider);
      // The raw constructor arguments are wrapped with ky.f_2.a so the factories below can take
      // them as providers.
      this.contextProvider = ky.f_2.a(contextParam);
      this.argsProvider = ky.f_2.a(argsParam);
      // keyProvider needs argsProvider from just above, and analyticsRequestProvider then takes it
      // together with contextProvider.
      this.keyProvider = ky.d_2.b(AddressElementKeyFactory.create(addressElementModuleArg,argsProvider));
      this.analyticsRequestProvider = ky.d_2.b(AddressElementAnalyticsRequestFactory.create(addressElementModuleArg,contextProvider,keyProvider));
      this.eventReporterProvider = ky.d_2.b(mv.b_2.a(analyticsExecutorProvider,analyticsRequestProvider,coroutineContextProvider));
      // addressRepositoryProvider is built from the module and eventReporterProvider, so it has to
      // come after the event reporter.
      this.addressRepositoryProvider = ky.d_2.b(AddressElementEventReporterFactory.create(addressElementModuleArg,eventReporterProvider));
      // Like the two builder providers above, each get() yields a new FormControllerBuilderImpl
      // bound to this component.
      this.formControllerBuilderProvider = new qy.a_2<vw.c_2.a_2>() {
        @Override
        public vw.c_2.a_2 get() {
          return new FormControllerBuilderImpl(component);
        }
      };
      this.placesClientProxyProvider = ky.d_2.b(AddressElementPlacesClientProxyFactory.create(addressElementModuleArg,contextProvider,argsProvider));
      // resourcesProvider is derived from contextProvider and is read only later, when
      // FormControllerComponentImpl builds an AddressRepository.
      this.resourcesProvider = ky.d_2.b(uw.b_2.a(contextProvider));
    }

    @Override
    public com.stripe.android.paymentsheet.addresselement.c_2 createViewModel() {
      // Passes the current addressElementProvider value but hands over the two builder providers
      // unbuilt, so the view model decides when to create input-address and autocomplete
      // components.
      return new com.stripe.android.paymentsheet.addresselement.c_2(addressElementProvider.get(), inputAddressBuilderProvider, autocompleteBuilderProvider);
    }

    /**
     * Collects the Application and autocomplete args for one AutocompleteComponent; build passes
     * both to ky.i_2.a before creating the component with the parent.
     */
    private static final class AutocompleteBuilderImpl implements AutocompleteComponent.AutocompleteComponentBuilder {
      private final AddressElementComponentImpl parent;

      private Application application;

      private AutocompleteViewModel.a_2 args;

      private AutocompleteBuilderImpl(
          AddressElementComponentImpl parent) {
        this.parent=parent;
      }

      @Override
      public AutocompleteBuilderImpl setApplication(Application application) {
        this.application = ky.i_2.b(application);
        return this;
      }

      @Override
      public AutocompleteBuilderImpl setArgs(AutocompleteViewModel.a_2 args) {
        this.args = ky.i_2.b(args);
        return this;
      }

      @Override
      public AutocompleteComponent build() {
        ky.i_2.a(application, Application.class);
        ky.i_2.a(args, AutocompleteViewModel.a_2.class);
        return new AutocompleteComponentImpl(parent, application, args);
      }
    }

    /**
     * Takes no inputs of its own; each build wraps the parent in a new InputAddressComponentImpl.
     */
    private static final class InputAddressBuilderImpl implements InputAddressComponent.InputAddressComponentBuilder {
      private final AddressElementComponentImpl parent;

      private InputAddressBuilderImpl(AddressElementComponentImpl parent) {
        this.parent=parent;
      }

      @Override
      public InputAddressComponent build() {
        return new InputAddressComponentImpl(parent);
      }
    }

    private static final class InputAddressComponentImpl implements InputAddressComponent {
      private final AddressElementComponentImpl parent;

      private final InputAddressComponentImpl self = this;

      private InputAddressComponentImpl(AddressElementComponentImpl parent) {
        this.parent=parent;
      }

      @Override
      public InputAddressViewModel createInputAddressViewModel() {
        // Each call builds a new view model from the parent's args, the shared address element and
        // repository values, and the form-controller builder provider, so the view model can
        // create form controllers on demand.
        return new InputAddressViewModel(parent.args, parent.addressElementProvider.get(), parent.addressRepositoryProvider.get(), parent.formControllerBuilderProvider);
      }
    }

    /**
     * Collects the inputs for one form controller. Params, initialValues, merchantName and config
     * go through ky.i_2.b in their setters and ky.i_2.a in build. hiddenValues and stripeIntent
     * are stored as given and stay null if never set.
     */
    private static final class FormControllerBuilderImpl implements vw.c_2.a_2 {
      private final AddressElementComponentImpl parent;

      private pw.b0_2 params;

      private Map<IdentifierSpec, String> initialValues;

      private Map<IdentifierSpec, String> hiddenValues;

      private qz.f0_2 config;

      private StripeIntent stripeIntent;

      private String merchantName;

      private FormControllerBuilderImpl(AddressElementComponentImpl parent) {
        this.parent=parent;
      }

      @Override
      public FormControllerBuilderImpl e(pw.b0_2 params) {
        this.params = ky.i_2.b(params);
        return this;
      }

      @Override
      public FormControllerBuilderImpl a(Map<IdentifierSpec, String> initialValues) {
        this.initialValues = ky.i_2.b(initialValues);
        return this;
      }

      @Override
      public FormControllerBuilderImpl b(String merchantName) {
        this.merchantName = ky.i_2.b(merchantName);
        return this;
      }

      @Override
      public FormControllerBuilderImpl d(Map<IdentifierSpec, String> initialValues) {
        // The argument becomes hiddenValues; initialValues is set only through a.
        this.hiddenValues = initialValues;
        return this;
      }

      @Override
      public FormControllerBuilderImpl f(StripeIntent stripeIntent) {
        this.stripeIntent = stripeIntent;
        return this;
      }

      @Override
      public FormControllerBuilderImpl c(qz.f0_2 config) {
        this.config = ky.i_2.b(config);
        return this;
      }

      @Override
      public vw.c_2 build() {
        ky.i_2.a(params, pw.b0_2.class);
        ky.i_2.a(initialValues, Map.class);
        ky.i_2.a(config, qz.f0_2.class);
        ky.i_2.a(merchantName, String.class);
        // merchantName is handed to the component as its label.
        return new FormControllerComponentImpl(parent, params, initialValues, hiddenValues, config, stripeIntent, merchantName);
      }
    }

    /**
     * Builds a FormController on request from the stored inputs plus the parent's resources,
     * context and coroutine context.
     */
    private static final class FormControllerComponentImpl implements vw.c_2 {
      private final AddressElementComponentImpl parent;

      private final FormControllerComponentImpl self = this;

      private final String label;

      private final pw.b0_2 params;

      private final StripeIntent stripeIntent;

      private final Map<IdentifierSpec, String> hiddenValues;

      private final Map<IdentifierSpec, String> initialValues;

      private FormControllerComponentImpl(AddressElementComponentImpl parent, pw.b0_2 params,
          Map<IdentifierSpec, String> initialValues, Map<IdentifierSpec, String> hiddenValues,
          qz.f0_2 config, StripeIntent stripeIntent, String label) {
        this.parent=parent;
        this.params=params;
        this.label=label;
        this.stripeIntent=stripeIntent;
        this.initialValues=initialValues;
        this.hiddenValues = hiddenValues;
      }

      /**
       * Creates a new AddressRepository on every call, from the parent's Resources and
       * CoroutineContext providers.
       */
      private AddressRepository createAddressRepository() {
        return new AddressRepository(parent.resourcesProvider.get(), parent.coroutineContextProvider.get());
      }

      private sw.c_2 createFormInteractor() {
        // Passes a fresh repository, the parent's raw context, the label, the intent and both
        // value maps to vw.b_2.a.
        return vw.b_2.a(createAddressRepository(),parent.context,label,stripeIntent,initialValues,hiddenValues);
      }

      @Override
      public FormController a() {
        // Each call yields a new FormController with its own interactor and repository.
        return new FormController(params, createFormInteractor());
      }
    }

    private static final class AutocompleteComponentImpl implements AutocompleteComponent {
      private final AddressElementComponentImpl parent;

      private final AutocompleteComponentImpl self = this;

      private final Application application;

      private final AutocompleteViewModel.a_2 autocompleteArgs;

      private AutocompleteComponentImpl(AddressElementComponentImpl parent, Application application,
          AutocompleteViewModel.a_2 autocompleteArgs) {
        this.parent=parent;
        this.autocompleteArgs=autocompleteArgs;
        this.application=application;
      }

      @Override
      public AutocompleteViewModel createAutocompleteViewModel() {
        // Mixes parent-level values (args, shared address element, places proxy, repository) with
        // the Application and args given to this component's builder.
        return new AutocompleteViewModel(parent.args, parent.addressElementProvider.get(), parent.placesClientProxyProvider.get(),autocompleteArgs,parent.addressRepositoryProvider.get(), application);
      }
    }

    private static final class AddressElementBuilderImpl
        implements AddressElementComponent.AddressElementComponentBuilder {
      private Context context;

      private AddressElementActivityContract$Args args;

      private AddressElementBuilderImpl() {
      }

      @Override
      public AddressElementBuilderImpl setContext(Context context) {
        this.context = ky.i_2.b(context);
        return this;
      }

      @Override
      public AddressElementBuilderImpl setArgs(AddressElementActivityContract$Args args) {
        this.args = ky.i_2.b(args);
        return this;
      }

      @Override
      public AddressElementComponent build() {
        ky.i_2.a(context, Context.class);
        ky.i_2.a(args, AddressElementActivityContract$Args.class);
        // Each build creates new gt.d_2, gt.a_2 and AddressElementModule instances, so every
        // component gets its own provider graph.
        return new AddressElementComponentImpl(new gt.d_2(), new gt.a_2(), new AddressElementModule(), context, args);
      }
    }
  }
}
