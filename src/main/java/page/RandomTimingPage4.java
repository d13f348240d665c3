package page;

import ui.DayPanel;

/**
 * Page 4 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage4 extends DayPanel {
}
