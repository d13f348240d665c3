package page;

import ui.DayPanel;

/**
 * Page 7 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage7 extends DayPanel {
}
