package page;

import ui.DayPanel;

/**
 * Page 6 of the random timing pager; all pages behave alike (see ui.DayPanel).
 */
public class RandomTimingPage6 extends DayPanel {
}
