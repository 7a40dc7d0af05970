// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): BadgeRule.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge goes on one axis: against the anchor, moved by offset pixels.
 */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
