package org.obverix.edgescreenapps;

/**
 * The default colours of the panels, as more settings shows them and the edge service draws them.
 */
public class Cons {
    public static final int BACKGROUND_COLOR_DEFAULT = 0x66000000;
    public static final int BACKGROUND_COLOR_PANEL_DEFAULT = 0xE6263238;
    public static final int BACKGROUND_CLOCK_DEFAULT = 0x00000000;
    public static final int BACKGROUND_COLOR_SEARCH_DEFAULT = 0xFFFFFFFF;
    public static final int BACKGROUND_BAR_PANEL_DEFAULT = 0xFF3F51B5;
    public static final int FOLDER_BACKGROUND_COLOR_DEFAULT = 0xCC37474F;
    public static final int BACKGROUND_NAME_ITEM_DEFAULT = 0x99000000;
}
