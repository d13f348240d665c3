package page;

import ui.DayPanel;

/**
 * Page 3 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage3 extends DayPanel {
}
