// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): BadgeAnchor.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Edge a badge is placed against: an edge of the title, or of the title's content.
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
