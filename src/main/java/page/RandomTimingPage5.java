package page;

import ui.DayPanel;

/**
 * Page 5 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage5 extends DayPanel {
}
