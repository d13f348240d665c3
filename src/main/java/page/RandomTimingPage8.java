package page;

import ui.DayPanel;

/**
 * Page 8 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage8 extends DayPanel {
}
