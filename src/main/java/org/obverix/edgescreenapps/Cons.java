package org.obverix.edgescreenapps;

/**
 * The colours the panels start with, before one is picked in more settings.
 */
public class Cons {
    public static final int BACKGROUND_COLOR_DEFAULT = 0x66000000;
    public static final int BACKGROUND_COLOR_PANEL_DEFAULT = 0xE6FAFAFA;
    public static final int BACKGROUND_CLOCK_DEFAULT = 0xFFFFFFFF;
    public static final int BACKGROUND_COLOR_SEARCH_DEFAULT = 0xFFFFFFFF;
    public static final int BACKGROUND_BAR_PANEL_DEFAULT = 0xFF3F51B5;
    public static final int BACKGROUND_NAME_ITEM_DEFAULT = 0xFF212121;
    public static final int FOLDER_BACKGROUND_COLOR_DEFAULT = 0xE6EEEEEE;
}
