/*
 * Supplies an EventReporter.Mode by asking the given LayoutBindingBase module for it. Both get()
 * and the static provideEventReporterMode use that path, and the result passes through ky.i_2.d
 * before being returned.
 */
package addresselement.di;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class EventReporterModeFactory implements ky.e_2<EventReporter.Mode> {
  public final LayoutBindingBase module;

  public EventReporterModeFactory(LayoutBindingBase module) {
    this.module = module;
  }

  @Override
  public EventReporter.Mode get() {
    return provideEventReporterMode(module);
  }

  public static EventReporterModeFactory create(LayoutBindingBase module) {
    return new EventReporterModeFactory(module);
  }

  public static EventReporter.Mode provideEventReporterMode(LayoutBindingBase module) {
    return ky.i_2.d(module.provideEventReporterMode());
  }
}
