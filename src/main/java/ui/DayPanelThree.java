package ui;

/**
 * Page of the random timing pager; all pages behave alike (see DayPanel).
 */
public class DayPanelThree extends DayPanel {
}
