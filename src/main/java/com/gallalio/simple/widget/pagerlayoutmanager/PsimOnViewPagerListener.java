package com.gallalio.simple.widget.pagerlayoutmanager;

/**
 * Page events of a PsimViewPagerLayoutManager.
 */
public interface PsimOnViewPagerListener {

    /**
     * The first page has been laid out.
     */
    void onInitComplete();

    /**
     * The page at position left the screen; isNext is true when the list moved on to a later
     * page.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list came to rest on the page at position; isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
