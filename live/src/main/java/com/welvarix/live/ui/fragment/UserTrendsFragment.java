package com.welvarix.live.ui.fragment;

/**
 * The trends list of the community tab, of the user's own and collected trends, of a person's
 * page and of an anchor's page. It reads the same arguments as UserTrendsFragment2 ("type": 0
 * followed, 2 hot, 13 search by "keyword", 14 the user's own by "status", 15 an anchor's by
 * "authorInfo", 16 a user's by "authorId", 17 collected) and shows them the same way, so it is
 * that list under the name its hosts use.
 */
public class UserTrendsFragment extends UserTrendsFragment2 {

    public UserTrendsFragment() {
        super();
    }
}
