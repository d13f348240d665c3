package page;

import ui.DayPanel;

/**
 * Page 2 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage2 extends DayPanel {
}
