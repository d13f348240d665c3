package page;

import ui.DayPanel;

/**
 * Page 1 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage1 extends DayPanel {
}
